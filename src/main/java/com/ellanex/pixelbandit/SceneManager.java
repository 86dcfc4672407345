/*
 * Keeps one shared instance that owns the splash, menu, loading and game scenes and records which
 * one is showing. Scenes are built by the create methods and shown through setScene, which hands
 * them to the engine and records the current scene and its type. The unload methods free
 * resources, dispose the scene and clear its field. Moving to the game or back to the menu first
 * shows a fresh loading scene, then finishes in a one-shot engine timer callback.
 */
package com.ellanex.pixelbandit;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameScene;
    private BaseScene loadingScene;
    /**
     * Built during class initialisation, which also runs the engine field initialiser, so
     * ResourcesManager's engine must be set before the first getInstance call.
     */
    private static final SceneManager INSTANCE = new SceneManager();
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    private BaseScene currentScene;
    private Engine engine = ResourcesManager.getInstance().engine;

    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_LOADING, //Set up a screen that displays as loading the next screen
        SCENE_GAME
    }

    /**
     * The engine switches first, then currentScene and currentSceneType are taken from the scene
     * itself, so the recorded type matches what the scene reports.
     */
    public void setScene(BaseScene scene) {
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * Looks up the stored field for the given type; that scene must already exist, because a null
     * field reaches scene.getSceneType() in the other overload and throws NullPointerException.
     */
    public void setScene(SceneType sceneType) {
        switch (sceneType) {
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            case SCENE_GAME:
                setScene(gameScene);
                break;
        }
    }

    public void createMenuScene() { //Go to a Menu Screen
        ResourcesManager.getInstance().loadMenuResources();
        ResourcesManager.getInstance().loadLoadingScreenResources();
        menuScene = new MainMenuScene();
        SceneManager.getInstance().setScene(menuScene);
    }

    /**
     * Needs a menu scene made by createMenuScene. Graphics are unloaded before disposal, and the
     * field is cleared, so setScene(SCENE_MENU) fails until the menu is rebuilt.
     */
    public void unloadMenuScene() {
        ResourcesManager.getInstance().unloadMenuGraphics();
        menuScene.disposeScene();
        menuScene = null;
    }

    public void unloadGameScene() {
        ResourcesManager.getInstance().unloadGameSceneGraphics();
        gameScene.disposeScene();
        gameScene = null;
    }

    /**
     * The splash scene goes to the engine through the callback rather than engine.setScene;
     * currentSceneType keeps its initial SCENE_SPLASH value.
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) { //creates the "First" scene
        ResourcesManager.getInstance().loadSplashChar();
        splashScene = new SplashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    private void disposeSplashScene() {
        ResourcesManager.getInstance().unloadSplashTextures();
        splashScene.disposeScene();
        splashScene = null;
    }

    public void createGameScreen(final Engine mEngine) { //Loads the Game Screen

        // Shows the loading scene first, then builds the game scene after a short delay.

        loadingScene = new LoadingScene();
        SceneManager.getInstance().setScene(loadingScene);
        // After 0.5 seconds the callback removes its own handler from the engine and only then
        // builds GameScene, so construction happens after the loading scene is set.
        mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                gameScene = new GameScene();
                SceneManager.getInstance().setScene(gameScene);

            }
        }));

    }

    public void returnToMenuScene(final Engine mEngine){

        loadingScene = new LoadingScene();
        SceneManager.getInstance().setScene(loadingScene);
        mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                createMenuScene();
            }
        }));

    }


    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }
}
