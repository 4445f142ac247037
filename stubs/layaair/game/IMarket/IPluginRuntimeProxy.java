// Stand-in for the game engine (not served by any registry): what the host hands the engine.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
