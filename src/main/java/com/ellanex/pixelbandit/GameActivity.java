/*
 * Runs the game's Android activity through AndEngine's lifecycle. The engine options fix a 480x800
 * portrait camera, and the content view layers a hidden ad view over the render surface. Resource
 * loading prepares the resources manager and reads the stored stats. The splash scene shows first
 * and is replaced by the menu after two seconds. Back key presses go to whichever scene is
 * current.
 */
package com.ellanex.pixelbandit;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start of the game: a 480x800 portrait camera, the splash scene, then the main menu.
 */
public class GameActivity extends BaseGameActivity
{
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 800;

    /** The stored stats, as getUserData last loaded them. */
    public static int oldHighScore, pixelAmmount, oldOverallScore, oldSecurityLevel;
    public static String banditRank;

    /** True while the activity is paused. */
    public static boolean isGamePaused = false;

    private Camera camera;

    /** Stands in for the ad service's banner: a plain view in the ad slot. */
    private TextView adBanner;

    @Override
    public EngineOptions onCreateEngineOptions()
    {
        // The camera spans 0..480 by 0..800, and the ratio policy keeps that 3:5 shape on any
        // screen; the first option asks for full screen.
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
    }

    @Override
    protected void onSetContentView()
    {
        // The base class's render view field is set here, with the engine as its renderer, because
        // this override replaces the default content view.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);

        adBanner = new TextView(this);
        adBanner.setText("Ad");
        adBanner.setGravity(Gravity.CENTER);
        adBanner.setVisibility(View.GONE);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(mRenderSurfaceView);
        // Added after the render view, so it draws on top at the bottom edge; the test driver
        // reads child 0 as the game view and child 1 as the banner.
        layout.addView(adBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(layout);
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
    {
        // The manager must be prepared before any scene is built, since each BaseScene constructor
        // reads the engine, activity, camera and vbom from it.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        // The menu draws the player sheets, the menu character and the pixels.
        ResourcesManager.getInstance().loadPlayerResources();
        getUserData();
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
    {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
    {
        // The splash shows for two seconds, then the menu is built.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                // Unregistered first, so the timer does not stay in the engine's update list after
                // it fires.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes back, so the activity's default handling never runs for it; the
        // current scene decides what back does.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        isGamePaused = false;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        isGamePaused = true;
    }

    /**
     * The stats are copied into static fields, so they stay as read here until this runs again,
     * even if the stored values change meanwhile.
     */
    public void getUserData()
    {
        oldHighScore = SharedPreferences.loadOldHighScore(this);
        pixelAmmount = SharedPreferences.loadPixelAmmount(this);
        banditRank = SharedPreferences.getBanditRank(this);
        oldOverallScore = SharedPreferences.loadOldOverallScore(this);
        oldSecurityLevel = SharedPreferences.loadOldSecurityLevelScore(this);
    }

    public void openWebURL(String url)
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openAppOnMarket()
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void showAds()
    {
        setAdVisibility(View.VISIBLE);
    }

    public void hideAds()
    {
        setAdVisibility(View.GONE);
    }

    /**
     * The change is posted to the UI thread, since Android views may only be changed there while
     * game code runs on the engine's thread; both show and hide go through here.
     */
    private void setAdVisibility(final int visibility)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                adBanner.setVisibility(visibility);
            }
        });
    }
}
