package bridge;

/** State shared by the JavaScript bridge, and the JavaScript calls it makes into the game. */
public class GameBridgeState {
    /** The scene whose pause call back evaluates; set by setBackPressedOff. */
    public static String backPressedScene = "";
    /** Set while the store page for a five-star review is open; the next resume clears it. */
    public static boolean isWuxingPending = false;
    /** The id of the last reward video requested; its reward names it. */
    public static String videoAdId = "";

    public static final String lbxPauseCall = "cc.find('Canvas/lbxGame').getComponent('lbxGame').pauseGame()";
    public static final String starPauseCall = "cc.find('Canvas/starGame').getComponent('starGame').pauseGame()";
    public static final String russiaPauseCall = "cc.find('Canvas/russiaGame').getComponent('russiaGame').pauseGame()";
    public static final String blockPauseCall = "cc.find('Canvas/blockGame').getComponent('blockGame').pauseGame()";
    public static final String closeFuhuoCall = "cc.find('Canvas/fuhuo').getComponent('fuhuo').closeFuhuo()";
}
