/*
 * Runs one round of the falling-platform game. It builds the play scene, the HUD, a pause menu and
 * a game-over menu, then drives play from engine timers and a per-frame update. createScene loads
 * audio and creates the chosen player sprite, then registers a start timer that builds the score
 * HUD, spawns platforms and begins their movement. onManagedUpdate does its cleanup, collision,
 * scoring and level checks only while player.isPlatformCreated is true; pause, level-up and game
 * over switch that flag and canDie to gate the work. Touches create a hit rectangle that clears
 * platforms and missiles, the accelerometer steers the player body, and the game-over menu saves
 * score statistics before offering retry or quit.
 */
package com.ellanex.pixelbandit;

import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;

import java.io.IOException;
import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

/**
 * The scene registers itself both as the accelerometer listener (onAccelerationChanged) and as the
 * scene touch listener (onSceneTouchEvent).
 */
public class GameScene extends BaseScene implements IAccelerationListener, IOnSceneTouchListener {
	 /**
	  * None of these sprites is built at declaration; the create and add methods below assign
	  * them, so each one stays null until its method has run.
	  */
	 Sprite masterBanditTitle, proBanditTitle, reallyTitle, deadAlreadyTitle, notBadTitle, awesomeTitle,
	 		retryButtonGameOverScene, quitButtonGameOverScene, resumeButtonPauseScene, quitButtonPauseScene,
	 		pauseTitle, gameOverMenuBackground, pauseMenuBackground, gameSceneBackground, number1, number2, number3,
	 		youreGoodTitle, bluePixelGUI, greenPixelGUI, redPixelGUI, kingBanditTitle, newRecord,
	 		pauseButton, gameSceneFlashingLights, spikes, lightFromLamp, pausedTitle, gameGUI;
	 /**
	  * TV's tile index reflects game state: tile 1 at start, tile 0 after 10 s, and tiles 3, 4 and
	  * 2 as the pixel counter rises in onManagedUpdate.
	  */
	 AnimatedSprite TV, rocketButton1;
	 
	GameObjects player;
	HUD hud;
	/**
	 * score and pixelAmmount are created by the start timer on the HUD, so they are null during
	 * the countdown; x and finalScore are created only when the game-over menu is built.
	 */
	Text score, x, finalScore, pixelAmmount, personalBest, securityLevelText;
	/**
	 * Fires every 20 s while platforms exist; createSecurityLevels resets it and shortens its
	 * period on each level-up.
	 */
	TimerHandler speedTimeHandler;
	CameraClass cam;
	long lastShakeTime = 0;
	/**
	 * touchX and touchY hold the most recent touch position; removeSpriteIfTouched uses them as
	 * the centre of a missile explosion.
	 */
	float lastShakeZ = 0.0f, lastShakeX, lastShakeY, touchX, touchY;
	BatchedPseudoSpriteParticleSystem particleSystem;
	/**
	 * While true, onManagedUpdate re-enables the accelerometer on every frame; the countdown sets
	 * it, and a level-up clears it for 2 s.
	 */
	boolean enableSensor = false;
	/**
	 * movementSpeed is passed by value to startMovingPlatforms, so a later change to it only
	 * affects later calls.
	 */
	float value = 0, movementSpeed = -3.5f, startTime = 0, getPlatformXpos, getPlatformYpos;
	/**
	 * securityLevel starts at 1 and rises by one each time every platform is cleared; at game over
	 * it is saved if it beats the stored level.
	 */
	int getFinalScore, securityLevel = 1, getCurrentScore;
	/**
	 * touchAreaRect is replaced by a new 80x80 rectangle on every touch-down.
	 */
	Rectangle touchAreaRect, dimAtStart, blackBackground, blackBackground2, blackBackgroundOverlay, barOnPauseScene,
					blackBackgroundOverlay2, barOnPauseScene2, stripBehindButtons, stripBehindButtons2,
					topBar, scoreBar1, scoreBar2;
	/**
	 * missileExplosion keeps only the most recent explosion, because each missile hit overwrites
	 * it.
	 */
	BatchedPseudoSpriteParticleSystem MissileParticleSystem, missileExplosion;
	ScoreTracking scoreTracking;
	/**
	 * canDie guards the death handling so it runs once, and it is also cleared during level
	 * transitions; hasScreenBeenTouched stays true from touch-down to touch-up.
	 */
	boolean hasScreenBeenTouched = false, canDie = true, havePlatformsStarted = false, isGamePaused = false,
					isGameOver = false, addScore = false, isMissileFired = false;
	MenuScene gameOverScene, pauseScene;
	
	//Sound effects
	Sound countDownTimer, clinkSound, missile, onDeathHit, swoosh, buttonClick, touchAreaNoise, 
			missileExplosionSound, securityBeep;
	
	//Music
	Music gameMusic;
	
	/**
	 * Loads audio, creates the player, schedules the start, speed and score timers, and attaches
	 * the scene content in draw order.
	 */
	@Override
	public void createScene()
	{
		cam = new CameraClass();
		
		//Audio
		try {
			// A load failure is only printed. Loading stops at the failing asset, so that field
			// and every later one in this block stay null.
			clinkSound = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/clink_sound.ogg");
			clinkSound.setVolume(0.2f);
			missile = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/missile.ogg");
			missile.setVolume(1.0f);
			onDeathHit = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/ondeathhit.ogg");
			gameMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "audio/gamemusic.ogg");
			gameMusic.setVolume(0.5f);
			swoosh = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/swoosh.ogg");
			buttonClick = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/buttonclick.ogg");
			touchAreaNoise = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/touchareanoise.ogg");
			missileExplosionSound = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/missilexplosion.ogg");
			countDownTimer = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/countdowntimer.ogg");
			securityBeep = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/securityBeep.ogg");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
		// Random start x in 0..390 at y 50, so each round drops the player at a different spot
		// across the top.
		float xPos = MathUtils.random(0.0f, 390.0f);
		
		//Create the player depending on which Bandit was picked
		if(MainMenuScene.isStandardBanditPicked)
		{
			// These checks are separate ifs rather than an else chain, so if several picker flags
			// are set, the last matching one decides the sprite.
			player = new GameObjects(xPos, 50, ResourcesManager.getInstance().playerRunningAnimation_region, vbom);
		}
		if(MainMenuScene.isPumpkinBanditPicked)
		{
			player = new GameObjects(xPos, 50, ResourcesManager.getInstance().pumpkinBanditRunningAnimation_region, vbom);
		}
		if(MainMenuScene.isPixelPickpocketPicked)
		{
			player = new GameObjects(xPos, 50, ResourcesManager.getInstance().pixelPickpocketRunningAnimation_region, vbom);
		}
		if(MainMenuScene.isShadowfootPicked)
		{
			player = new GameObjects(xPos, 50, ResourcesManager.getInstance().shadowFootRunningAnimation_region, vbom);
		}
		if(MainMenuScene.isProBandit)
		{
			player = new GameObjects(xPos, 50, ResourcesManager.getInstance().proBanditRunningAnimation_region, vbom);
		}
		if(MainMenuScene.isMasterBanditPicked)
		{
			player = new GameObjects(xPos, 50, ResourcesManager.getInstance().masterThiefRunningAnimation_region, vbom);
		}
		
		
		registerTouchArea(player);
		// With action-down binding, the move and up events of a touch keep going to the area that
		// received its down event.
		setTouchAreaBindingOnActionDownEnabled(true);
		player.drawWall();
		
		scoreTracking = new ScoreTracking();

		// A fresh start waits 3 s, so platforms begin just as the countdown shows "1". A retry
		// skips the countdown, waits 1 s and enables the accelerometer at once, because the
		// countdown step that would set enableSensor does not run.
		if(!GameConstants.isRetry)
			startTime = 3;
		
		if(GameConstants.isRetry)
		{
			startTime = 1;
			engine.enableAccelerationSensor(activity, this);
		}
			
		// The order inside this callback matters. configureScore creates hud before
		// configurePixelAmmount attaches to it. The platform spawn sets isPlatformCreated, which
		// turns on per-frame code that writes to score, so score has to exist first.
		engine.registerUpdateHandler(new TimerHandler(startTime, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	configureScore();
            	configurePixelAmmount();
            	createPlatformSpawnTimerHandler();
            	// Each startMovingPlatforms call drives player.movePlatforms once, and
            	// speedUpPlatforms starts a handler that repeats every 0.01 s.
            	startMovingPlatforms(movementSpeed);
            	speedUpPlatforms(0.01f);
            	gameMusic.play(); 
            	gameMusic.setLooping(true);
            }
        }));
	
		// The handler resets itself only when platforms exist. If it fires while paused or at game
		// over, it stays stopped until createSecurityLevels resets it. Each firing calls
		// speedUpPlatforms, which registers one more repeating handler, so these build up over a
		// round.
		speedTimeHandler = new TimerHandler(20, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	if(player.isPlatformCreated)
            	{
            		pTimerHandler.reset();
            		startMovingPlatforms(movementSpeed);
            		speedUpPlatforms(0.01f);
            	}
            }
        });
		
		registerUpdateHandler(speedTimeHandler);
		
		// This is an engine-level score tick every 5 s, separate from the per-frame addScore. Its
		// first firing at 5 s comes after the start timer at 3 s (or 1 s on retry), so score
		// already exists.
		engine.registerUpdateHandler(new TimerHandler(5, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	pTimerHandler.reset();
            	
            	addScore();
        	}
        }));

		// Children draw in the order they are attached: the background goes first and the GUI bar
		// later. Platforms attached afterwards by the spawn step draw above everything attached
		// here.
		createBackground();
		attachChild(player);
		createPixelObjects();
		attachChild(player.initialStaticPlatformSprite);
		registerTouchArea(player.initialStaticPlatformSprite);
		attachChild(player.leftWallBoundaryRect);
		attachChild(player.rightWallBoundaryRect);
		attachChild(player.topBoundaryRect);
		attachChild(player.bottomBoundaryRect);
		createGUI();
		// The countdown overlay only runs on a fresh start.
		if(!GameConstants.isRetry)
		{
			startCountDown();
		}
		createPauseMenu();
		setOnSceneTouchListener(this);
		// createPauseMenu just called showAds, so this hideAds call keeps ads hidden during play.
		ResourcesManager.getInstance().activity.hideAds();
	
	}
	
	/**
	 * Creates a new HUD and installs it on the camera. The score text has room for 100 characters,
	 * is shown at half scale, and sits at x 140 over the scoreBar rectangles from createGUI.
	 */
	public void configureScore()
    {
		hud = new HUD();
        score = new Text(0, 0, ResourcesManager.getInstance().font, "0", 100, vbom);
        score.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        score.setScale(0.5f);
        score.setPosition(140, 0);
        hud.attachChild(score);
        this.camera.setHUD(hud);
    }
	
	/**
	 * Must run after configureScore, because it attaches to hud; the text has room for 10
	 * characters.
	 */
	public void configurePixelAmmount()
	{
		pixelAmmount = new Text(60, 0, ResourcesManager.getInstance().font, "0", 10, vbom);
        pixelAmmount.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        pixelAmmount.setScale(0.5f);
        hud.attachChild(pixelAmmount);
	}
	
	/**
	 * At game over, slides the pixel count to the horizontal centre, 100 px above the vertical
	 * centre, over 0.5 s. getWidth and getHeight give the unscaled size.
	 */
	public void movePixelAmmountAtGameOver()
	{
		float yPos = pixelAmmount.getY();
		
		pixelAmmount.registerEntityModifier(new MoveModifier(0.5f, 
				camera.getWidth() / 2 - pixelAmmount.getWidth() / 2, 
				camera.getWidth() / 2 - pixelAmmount.getWidth() / 2, 
				yPos, camera.getHeight() / 2 - pixelAmmount.getHeight() / 2 - 100));
	
		pixelAmmount.setScale(0.6f);
		
		//Add x Symbol (when counting pixels)
		x = new Text(pixelAmmount.getX() - 30, pixelAmmount.getY(), ResourcesManager.getInstance().font, "0", 1, vbom);
	    x.setText("x");
	    x.registerEntityModifier(new AlphaModifier(1.0f, 0f, 1.0f));
		   
	    x.registerEntityModifier(new MoveModifier(1.0f, 
						camera.getWidth() / 2 - x.getWidth() / 2, 
						camera.getWidth() / 2 - x.getWidth() / 2, 
						x.getY(), camera.getHeight() / 2 - x.getHeight() / 2 - 75));
	    x.setScale(0.35f);
	    hud.attachChild(x);
	}
	
	/**
	 * Moves the score to 50 px above centre over 1.5 s. From the top down, the game-over layout
	 * reads: pixel count at -100, "x" at -75, score at -50.
	 */
	public void moveScoreAmmountAtGameOver()
	{
		score.registerEntityModifier(new MoveModifier(1.5f, 
				camera.getWidth() / 2 - score.getWidth() / 2, 
				camera.getWidth() / 2 - score.getWidth() / 2, 
				score.getY(), camera.getHeight() / 2 - score.getHeight() / 2 - 50));
	
		score.setScale(0.6f);
	}
	
	/**
	 * Built once per scene and kept hidden until showPauseMenu. The background is disabled so the
	 * game stays visible behind the menu's own 0.9-alpha black layer.
	 */
	public void createPauseMenu()
	{
		pauseScene = new MenuScene(camera);
		pauseScene.setVisible(false);
		createBackgroundDimEffectPauseScene();
		addPauseMenuAssets();
		
		pauseScene.setBackgroundEnabled(false);
		ResourcesManager.getInstance().activity.showAds();
	}
	
	/**
	 * Clearing player.isPlatformCreated is what actually halts play. The per-frame checks, the
	 * pause button, the back key, pixel spawning and the speed timer's self-reset all test that
	 * flag.
	 */
	public void showPauseMenu()
	{
		pauseScene.setVisible(true);
		isGamePaused = true;
		player.isPlatformCreated = false;

		// The flags are modalDraw=false, modalUpdate=true and modalTouch=true: the game scene
		// still draws behind the menu, but its own updates and touches stop. The onManagedUpdate
		// override still runs its code after super, which is why the flag above is needed.
		setChildScene(pauseScene, false, true, true);
	}
	
	public void addPauseMenuAssets()
	{
		//pauseTitle
		pauseTitle = new Sprite(0, 0, ResourcesManager.getInstance().pausedTitle_region, vbom);
		// Equal from and to values pin the title at the centred x and y -55, while the loop below
		// pulses its scale between 0.9 and 0.8 once per second.
		pauseTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - pauseTitle.getWidth() / 2, 
				camera.getWidth() / 2 - pauseTitle.getWidth() / 2,
				-55,
				-55));
		
		pauseTitle.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 0.9f, 0.8f), 
						new ScaleModifier(0.5f, 0.8f, 0.9f))));
		pauseScene.attachChild(pauseTitle);
		
		//add Resume Button
		resumeButtonPauseScene = new Sprite(0, 0, ResourcesManager.getInstance().resumeButton_region, vbom){
		    @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float X, final float Y)
		        {
			    	if (pSceneTouchEvent.isActionDown()) 
		        	{
			    		engine.registerUpdateHandler(new TimerHandler(0.25f, new ITimerCallback() 
				        {
				            public void onTimePassed(final TimerHandler pTimerHandler) 
				            {
				            	closePauseMenu();	
				            }
				        }));
		        	}
		        return true;  
		    }
		};
		
		// Pins the button at the centred x and y 410.
		resumeButtonPauseScene.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - resumeButtonPauseScene.getWidth() / 2, 
				camera.getWidth() / 2 - resumeButtonPauseScene.getWidth() / 2, 
				410, 410));
		
		resumeButtonPauseScene.setScale(0.5f);
		pauseScene.registerTouchArea(resumeButtonPauseScene);
		pauseScene.setTouchAreaBindingOnActionDownEnabled(true);
		pauseScene.setTouchAreaBindingOnActionMoveEnabled(true);
		pauseScene.attachChild(resumeButtonPauseScene);
	}
	
	/**
	 * Releases all ten audio objects. The game-over buttons call it before leaving the scene, and
	 * none of these objects may be played after this.
	 */
	public void unloadAudio()
	{
		gameMusic.release();
		clinkSound.release();
		missile.release();
		onDeathHit.release();
		swoosh.release();
		buttonClick.release();
		touchAreaNoise.release();
		missileExplosionSound.release();
		countDownTimer.release();
		securityBeep.release();
	}
	
	/**
	 * Undoes showPauseMenu: it removes the child scene, sets isPlatformCreated back to true so
	 * play resumes, and hides ads again.
	 */
	public void closePauseMenu()
	{
		clearChildScene();
		player.isPlatformCreated = true;
		isGamePaused = false;
		ResourcesManager.getInstance().activity.hideAds();
	}
	
	/**
	 * A full-screen 480x800 black layer at 0.9 alpha stands in for the menu background, which is
	 * disabled.
	 */
	public void createBackgroundDimEffectPauseScene()
	{
		//Set up the background
		blackBackground = new Rectangle(0, 0, 480, 800, vbom);
		blackBackground.setColor(Color.BLACK);
		blackBackground.setAlpha(0.9f);
	    pauseScene.attachChild(blackBackground);
	}

	/**
	 * Runs 1 s after the death hit. Clearing isPlatformCreated stops the per-frame checks and
	 * pixel spawning. The child scene is set last, so every asset already exists when it appears.
	 */
	public void createGameOverScene()
	{
		isGameOver = true;
		gameOverScene = new MenuScene(camera);
		gameOverScene.setMenuAnimator(new SlideMenuAnimator());
		gameOverScene.setVisible(true);
		addGameOverScreenAssets();
		
		gameOverScene.setBackgroundEnabled(false);
		player.isPlatformCreated = false;
		ResourcesManager.getInstance().activity.showAds();
		setChildScene(gameOverScene, false, true, true);
	}
	
	/**
	 * Builds the dim layer, the backing strips, seven hidden rank titles, the retry and quit
	 * buttons and the final score. It then shows one title by score band and saves the statistics.
	 * Most elements start at outOfBoundsRender and slide in from y 2000 over 0.25 s.
	 */
	public void addGameOverScreenAssets()
	{
		createBackgroundDimEffectGameOverScene();
		
		//adds blackBgForTitle
		blackBackgroundOverlay2 = new Rectangle(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, 435, 335, vbom);
		blackBackgroundOverlay2.setColor(Color.BLACK);
		blackBackgroundOverlay2.setAlpha(0.5f);
		gameOverScene.attachChild(blackBackgroundOverlay2);
		// The MoveModifier arguments are duration, fromX, toX, fromY, toY. This panel keeps x 23
		// and rises from y 2000 to 200; with a width of 435 it leaves 22 px on the right of a
		// 480-wide layout.
		blackBackgroundOverlay2.registerEntityModifier(new MoveModifier(0.25f, 23, 23, 2000, 200));
		
		//Used as backing for the retry and quit buttons
		stripBehindButtons = new Rectangle(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, 440, 80, vbom);
		stripBehindButtons.setColor(Color.BLACK);
		stripBehindButtons.setAlpha(0.65f);
		stripBehindButtons.registerEntityModifier(new MoveModifier(0.25f, 
				20, 
				20, 
				2000, 160));
		// Culling skips drawing while the strip is outside the camera, which covers most of its
		// slide.
		stripBehindButtons.setCullingEnabled(true);
		gameOverScene.attachChild(stripBehindButtons);
		
		//Used as backing for the retry and quit buttons
		stripBehindButtons2 = new Rectangle(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, 440, 80, vbom);
		stripBehindButtons2.setColor(Color.BLACK);
		stripBehindButtons2.setAlpha(0.65f);
		stripBehindButtons2.registerEntityModifier(new MoveModifier(0.25f, 
				20, 
				20, 
				2000, camera.getWidth() / 2 + 250));
		stripBehindButtons2.setCullingEnabled(true);
		gameOverScene.attachChild(stripBehindButtons2);
		
		//reallyTitle 
		reallyTitle = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().reallyTitle_region, vbom);
		// Unlike the other titles, this one also moves in x, from the centred position to 55,
		// while it rises from 2000 to 15.
		reallyTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - reallyTitle.getWidth() / 2, 
				55, 
				2000, 15));
		// Each rank title gets the same two loops: scale 1.1 to 1.2 and back every second, and a
		// 2-second wobble of 0, -5, 0, 5, 0 degrees.
		reallyTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.1f, 1.2f), 
						new ScaleModifier(0.5f, 1.2f, 1.1f))));
		reallyTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -5), 
						new RotationModifier(0.5f, -5, 0), 
						new RotationModifier(0.5f, 0, 5), 
						new RotationModifier(0.5f, 5, 0))));
	    gameOverScene.attachChild(reallyTitle);
	    // Every title starts hidden; the score-band checks further down decide which one becomes
	    // visible.
	    reallyTitle.setVisible(false);
	    
	    //deadAlreadyTitle
	    deadAlreadyTitle = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().deadAlreadyTitle_region, vbom);
		deadAlreadyTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - deadAlreadyTitle.getWidth() / 2, 
				camera.getWidth() / 2 - deadAlreadyTitle.getWidth() / 2, 2000, 10));
		
		deadAlreadyTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.1f, 1.2f), 
						new ScaleModifier(0.5f, 1.2f, 1.1f))));
		deadAlreadyTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -5), 
						new RotationModifier(0.5f, -5, 0), 
						new RotationModifier(0.5f, 0, 5), 
						new RotationModifier(0.5f, 5, 0))));
	    gameOverScene.attachChild(deadAlreadyTitle);
	    deadAlreadyTitle.setVisible(false);
	    
	    //notBadTitle
		notBadTitle = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().notBadTitle_region, vbom);
		notBadTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - notBadTitle.getWidth() / 2, 
				camera.getWidth() / 2 - notBadTitle.getWidth() / 2, 
				2000, 15));
		notBadTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.1f, 1.2f), 
						new ScaleModifier(0.5f, 1.2f, 1.1f))));
		notBadTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -5), 
						new RotationModifier(0.5f, -5, 0), 
						new RotationModifier(0.5f, 0, 5), 
						new RotationModifier(0.5f, 5, 0))));
	    gameOverScene.attachChild(notBadTitle);
	    notBadTitle.setVisible(false);
	    
	    //awsomeTitle
	    awesomeTitle = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().awesomeTitle_region, vbom);
		awesomeTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - awesomeTitle.getWidth() / 2, 
				camera.getWidth() / 2 - awesomeTitle.getWidth() / 2, 2000, 15));
		awesomeTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.1f, 1.2f), 
						new ScaleModifier(0.5f, 1.2f, 1.1f))));
		awesomeTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -5), 
						new RotationModifier(0.5f, -5, 0), 
						new RotationModifier(0.5f, 0, 5), 
						new RotationModifier(0.5f, 5, 0))));
	    gameOverScene.attachChild(awesomeTitle);
	    awesomeTitle.setVisible(false);
	    
	    //proBanditTitle
	    proBanditTitle = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().proBanditTitle_region, vbom);
		proBanditTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - proBanditTitle.getWidth() / 2, 
				camera.getWidth() / 2 - proBanditTitle.getWidth() / 2, 2000, 10));
		proBanditTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.1f, 1.2f), 
						new ScaleModifier(0.5f, 1.2f, 1.1f))));
		proBanditTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -5), 
						new RotationModifier(0.5f, -5, 0), 
						new RotationModifier(0.5f, 0, 5), 
						new RotationModifier(0.5f, 5, 0))));
	    gameOverScene.attachChild(proBanditTitle);
	    proBanditTitle.setVisible(false);
	    
	    //kingBandit
	    kingBanditTitle = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().kingBanditTitle_region, vbom);
		kingBanditTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - kingBanditTitle.getWidth() / 2, 
				camera.getWidth() / 2 - kingBanditTitle.getWidth() / 2, 2000, 10));
		kingBanditTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.1f, 1.2f), 
						new ScaleModifier(0.5f, 1.2f, 1.1f))));
		kingBanditTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -5), 
						new RotationModifier(0.5f, -5, 0), 
						new RotationModifier(0.5f, 0, 5), 
						new RotationModifier(0.5f, 5, 0))));
	    gameOverScene.attachChild(kingBanditTitle);
	    kingBanditTitle.setVisible(false);
	    
	    //masterBanditTitle
	    masterBanditTitle = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().masterBanditTitle_region, vbom);
		// This title drops in from y -2000 above the screen instead of rising from below.
		masterBanditTitle.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - masterBanditTitle.getWidth() / 2, 
				camera.getWidth() / 2 - masterBanditTitle.getWidth() / 2, 
				-2000, 25));
		masterBanditTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.1f, 1.2f), 
						new ScaleModifier(0.5f, 1.2f, 1.1f))));
		masterBanditTitle.registerEntityModifier(
				new LoopEntityModifier(
					new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -5), 
						new RotationModifier(0.5f, -5, 0), 
						new RotationModifier(0.5f, 0, 5), 
						new RotationModifier(0.5f, 5, 0))));
	    gameOverScene.attachChild(masterBanditTitle);
	    masterBanditTitle.setVisible(false);
	    
		// The retry handler tears down this round. HUD texts are detached because the HUD belongs
		// to the camera and would otherwise carry into the next scene. isRetry makes the new scene
		// use the 1 s start with no countdown.
		retryButtonGameOverScene = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().retryButton_region, vbom){
		    @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float X, final float Y)
		        {
			    	if (pSceneTouchEvent.isActionDown()) 
		        	{			    		
		        		//Destroy eveything and revert to the game scene
		        		unloadAudio();
		        		score.detachSelf();
		        		pixelAmmount.detachSelf();
		        		x.detachSelf();
		        		GameConstants.isRetry = true;
		        		SceneManager.getInstance().createGameScreen(engine);
		        	}
		        return true;  
		    }
		};
		gameOverScene.registerTouchArea(retryButtonGameOverScene);
		retryButtonGameOverScene.setScale(0.5f);
		gameOverScene.attachChild(retryButtonGameOverScene);
		// The button moves from y 2000 to 340 at a fixed x of -45 and is shown at half scale.
		retryButtonGameOverScene.registerEntityModifier(new MoveModifier(0.25f, -45, -45, 2000, 340));
		
		// Quit releases audio and the HUD texts like retry does, but it leaves isRetry unchanged,
		// unloads this scene and returns to the menu.
		quitButtonGameOverScene = new Sprite(GameConstants.outOfBoundsRender, GameConstants.outOfBoundsRender, ResourcesManager.getInstance().quitButtonPaused_region, vbom){
		    @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float X, final float Y)
		        {
			    	if (pSceneTouchEvent.isActionDown()) 
		        	{			    		
		        		//Destroy eveything and return to the menu scene
		        		unloadAudio();
		        		score.detachSelf();
		        		pixelAmmount.detachSelf();
		        		x.detachSelf();		        		
		        		SceneManager.getInstance().unloadGameScene();
		        		SceneManager.getInstance().returnToMenuScene(engine);
		        	}
		        return true;  
		    }
		};
		gameOverScene.registerTouchArea(quitButtonGameOverScene);
		quitButtonGameOverScene.setScale(0.5f);
		gameOverScene.attachChild(quitButtonGameOverScene);
		quitButtonGameOverScene.registerEntityModifier(new MoveModifier(0.25f, 170, 170, 2000, 343));
		
		// setFinalScore has to run before the getFinalScore reads below.
		scoreTracking.setFinalScore();
		movePixelAmmountAtGameOver();
		moveScoreAmmountAtGameOver();
		// "#,###" groups thousands, so 1234567 becomes "1,234,567" where the locale uses a comma
		// separator.
		DecimalFormat formatter = new DecimalFormat("#,###");
		
		//finalScore
		finalScore = new Text(0, 0, ResourcesManager.getInstance().font, "0", 50, vbom);
		finalScore.setText(formatter.format(scoreTracking.getFinalScore()));
		finalScore.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		finalScore.setPosition(camera.getWidth() / 2 - finalScore.getWidth() / 2, 
				camera.getHeight() / 2 - finalScore.getHeight() / 2);
		finalScore.setVisible(false);
		
		// At 1 s the total appears and pops from scale 3 down to 1.2 over 0.5 s. At 2 s an endless
		// pulse between 1.2 and 1.3 starts, taking 2 s per cycle.
		engine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	finalScore.setVisible(true);
            	finalScore.registerEntityModifier(new ScaleModifier(0.5f, 3, 1.2f));
            	
            }
        }));
		
		engine.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	finalScore.registerEntityModifier(
            			new LoopEntityModifier(
        					new SequenceEntityModifier(
        							new ScaleModifier(1, 1.2f, 1.3f), 
        							new ScaleModifier(1, 1.3f, 1.2f))));
            	
            }
        }));
		
		
		gameOverScene.attachChild(finalScore);
		
		// Each band tests the final score against its lower bound and the current score against
		// its upper bound. The blocks run in order, and each later block sets all seven titles, so
		// where two bands match, the later one decides the title and colour.
		if(scoreTracking.getFinalScore() >= 0 && scoreTracking.getCurrentScore() <= 50000)
		{
			finalScore.setColor(Color.RED);
			reallyTitle.setVisible(true);
		}
		
		if(scoreTracking.getFinalScore() >= 50000 && scoreTracking.getCurrentScore() <= 60000)
		{
			reallyTitle.setVisible(true);
			deadAlreadyTitle.setVisible(false);
			notBadTitle.setVisible(false);
			awesomeTitle.setVisible(false);
			proBanditTitle.setVisible(false);
			kingBanditTitle.setVisible(false);
			masterBanditTitle.setVisible(false);
			finalScore.setColor(Color.RED);
		}
		
		if(scoreTracking.getFinalScore() >= 60000 && scoreTracking.getCurrentScore() <= 100000)
		{
			reallyTitle.setVisible(false);
			deadAlreadyTitle.setVisible(true);
			notBadTitle.setVisible(false);
			awesomeTitle.setVisible(false);
			proBanditTitle.setVisible(false);
			kingBanditTitle.setVisible(false);
			masterBanditTitle.setVisible(false);
			finalScore.setColor(Color.RED);
		}
		
		if(scoreTracking.getFinalScore() >= 100000 && scoreTracking.getCurrentScore() <= 500000)
		{
			reallyTitle.setVisible(false);
			deadAlreadyTitle.setVisible(false);
			notBadTitle.setVisible(true);
			awesomeTitle.setVisible(false);
			proBanditTitle.setVisible(false);
			kingBanditTitle.setVisible(false);
			masterBanditTitle.setVisible(false);
			// setColor here takes red, green and blue components between 0 and 1.
			finalScore.setColor(0.80f, 0.5f, 0.0f); //orange
		}
		
		if(scoreTracking.getFinalScore() >= 500000 && scoreTracking.getCurrentScore() <= 3000000)
		{
			reallyTitle.setVisible(false);
			deadAlreadyTitle.setVisible(false);
			notBadTitle.setVisible(false);
			awesomeTitle.setVisible(true);
			proBanditTitle.setVisible(false);
			kingBanditTitle.setVisible(false);
			masterBanditTitle.setVisible(false);
			finalScore.setColor(Color.CYAN);
		}
		
		if(scoreTracking.getFinalScore() >= 3000000 && scoreTracking.getCurrentScore() <= 10000000)
		{
			reallyTitle.setVisible(false);
			deadAlreadyTitle.setVisible(false);
			notBadTitle.setVisible(false);
			awesomeTitle.setVisible(false);
			proBanditTitle.setVisible(true);
			kingBanditTitle.setVisible(false);
			masterBanditTitle.setVisible(false);
			finalScore.setColor(Color.BLUE);
		}
		
		if(scoreTracking.getFinalScore() >= 10000000 && scoreTracking.getCurrentScore() <= 50000000)
		{
			reallyTitle.setVisible(false);
			deadAlreadyTitle.setVisible(false);
			notBadTitle.setVisible(false);
			awesomeTitle.setVisible(false);
			proBanditTitle.setVisible(false);
			kingBanditTitle.setVisible(true);
			masterBanditTitle.setVisible(false);
			finalScore.setColor(0.0f, 0.5f, 0.0f);
		}
		
		// The top band has no upper bound.
		if(scoreTracking.getFinalScore() >= 50000000)
		{
			reallyTitle.setVisible(false);
			deadAlreadyTitle.setVisible(false);
			notBadTitle.setVisible(false);
			awesomeTitle.setVisible(false);
			proBanditTitle.setVisible(false);
			kingBanditTitle.setVisible(false);
			masterBanditTitle.setVisible(true);
			finalScore.setColor(0.0f, 1.0f, 0.0f); //green
		}
		
		
		// The banner is always built but attached only when the final score beats the stored high
		// score. It slides to 55 px below centre and pulses between scale 0.7 and 0.6 every 0.5 s.
		newRecord = new Sprite(0, 0, resourcesManager.newRecord_region, vbom);
		newRecord.registerEntityModifier(new MoveModifier(0.25f, 
				camera.getWidth() / 2 - newRecord.getWidth() / 2, 
				camera.getWidth() / 2 - newRecord.getWidth() / 2, 
				2000, camera.getHeight() / 2 - newRecord.getHeight() / 2 + 55));
		
		newRecord.registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(0.25f, 0.7f, 0.6f), 
								new ScaleModifier(0.25f, 0.6f, 0.7f))));
		newRecord.setScale(0.7f);
		newRecord.setColor(Color.GREEN);
		
		//Save score and stats
		if (scoreTracking.getFinalScore() > SharedPreferences
				.loadOldHighScore(activity)) 
		{
				// The comparison above is strict, so a score that only ties the record neither
				// saves nor shows the banner.
				SharedPreferences.saveNewHighScore(activity,
						scoreTracking.getFinalScore()); 
				gameOverScene.attachChild(newRecord);
		}
		
		// Overall score accumulates across rounds in int arithmetic; for example, a stored 1000
		// plus a final 250 saves 1250.
		int addToOverallScore = scoreTracking.getFinalScore() + SharedPreferences.loadOldOverallScore(activity);
		SharedPreferences.saveOverallScore(activity, addToOverallScore);
		
		// Adds this round's pixel total to GameActivity.pixelAmmount before saving; for example,
		// 12 collected plus 40 gives 52.
		scoreTracking.savePixelAmmount = scoreTracking.pixelAmmount + GameActivity.pixelAmmount;
		SharedPreferences.saveNewPixelAmmount(activity, scoreTracking.savePixelAmmount);
		
		// The stored security level is only ever raised, never lowered.
		if(securityLevel > SharedPreferences.loadOldSecurityLevelScore(activity))
		{
			SharedPreferences.saveNewSecurityLevel(activity, securityLevel);
		}
	}
	
	/**
	 * Fades the game-over dim layer from its current alpha to 0 over 1 s. blackBackground2 exists
	 * only after createBackgroundDimEffectGameOverScene has run.
	 */
	public void closeGameOverScreen()
	{
		//Add closing animations
		blackBackground2.registerEntityModifier(new AlphaModifier(1.0f, blackBackground2.getAlpha(), 0.0f));
	}
	
	/**
	 * Starts fully transparent and fades to 0.75 over 1 s, so the game-over menu darkens the
	 * screen gradually.
	 */
	public void createBackgroundDimEffectGameOverScene()
	{
		//Set up the background
		blackBackground2 = new Rectangle(0, 0, 480, 800, vbom);
		blackBackground2.setColor(Color.BLACK);
		blackBackground2.setAlpha(0.0f);
		blackBackground2.registerEntityModifier(new AlphaModifier(1.0f, blackBackground2.getAlpha(), 0.75f));
	    gameOverScene.attachChild(blackBackground2);
	}
	
	/**
	 * Countdown timeline: 3 appears at 1 s, 2 at 2 s, 1 at 3 s, and everything is cleared at 3.5
	 * s. Each digit pops from scale 2 to 1 over 0.25 s, and the 75%-black overlay covers the play
	 * area until the end.
	 */
	public void startCountDown()
	{	
		dimAtStart = new Rectangle(0, 0, 480, 800, vbom);
		dimAtStart.setColor(Color.BLACK);
		dimAtStart.setAlpha(0.75f);
		
		number1 = new Sprite(0, 0, ResourcesManager.getInstance().number1_region, vbom);
		number1.setVisible(false);
		number2 = new Sprite(0, 0, ResourcesManager.getInstance().number2_region, vbom);
		number2.setVisible(false);
		number3 = new Sprite(0, 0, ResourcesManager.getInstance().number3_region, vbom);
		number3.setVisible(false);

		//TIMER HANDLERS
		engine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	number3.registerEntityModifier(new ScaleModifier(0.25f, 2, 1));
            	number3.setVisible(true);
            	// The countdown sound starts with "3" and is stopped when "1" appears.
            	countDownTimer.play();
            }
        }));
		
		engine.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	number3.setVisible(false);
            	number2.registerEntityModifier(new ScaleModifier(0.25f, 2, 1));
            	number2.setVisible(true);
            }
        }));
		
		// The start timer in createScene also fires at 3 s, so the platforms begin moving as "1"
		// is shown.
		engine.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	number3.setVisible(false);
            	number2.setVisible(false);
            	number1.registerEntityModifier(new ScaleModifier(0.25f, 2, 1));
            	number1.setVisible(true);
            	countDownTimer.stop();
            }
        }));
		
		// The overlay fades from 0.8 rather than its set 0.75 down to 0 over 1 s. Enabling the
		// sensor here means tilt control starts only after the countdown.
		engine.registerUpdateHandler(new TimerHandler(3.5f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	number1.setVisible(false);
            	number2.setVisible(false);
            	number3.setVisible(false);
            	dimAtStart.registerEntityModifier(new AlphaModifier(1.0f, 0.8f, 0.0f));
            	if(!GameConstants.isRetry)
            		enableSensor = true;
            	
            }
        }));
		
		
		// Attached after the timers are registered; the dim layer goes first so the digits draw on
		// top of it.
		attachChild(dimAtStart);
		attachChild(number1);
		attachChild(number2);
		attachChild(number3);
	}
	
	/**
	 * Creates the background for the game.
	 */
	public void createBackground()
	{
		gameSceneBackground = new Sprite(1, 67, ResourcesManager.getInstance().gameSceneBackground_region, vbom);
		attachChild(gameSceneBackground);
		
		// The TV starts on tile 1 and switches to tile 0 after 10 s; onManagedUpdate later moves
		// it to tiles 3, 4 and 2 by pixel count.
		TV = new AnimatedSprite(155, 170, ResourcesManager.getInstance().TV_region, vbom);
		TV.setCurrentTileIndex(1);
		
		engine.registerUpdateHandler(new TimerHandler(10, new ITimerCallback() 
		{
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	TV.setCurrentTileIndex(0);
            }
        }));	
		
		// A flicker loop between alpha 1.0 and 0.8 every 0.2 s; it overrides the setAlpha(0.25f)
		// below once the modifier updates.
		TV.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new AlphaModifier(0.1f, 1.0f, 0.8f), new AlphaModifier(0.1f, 0.8f, 1.0f))));
		TV.setAlpha(0.25f);
		TV.setCurrentTileIndex(1);
		attachChild(TV);
		
		rocketButton1 = new AnimatedSprite(70, 170, ResourcesManager.getInstance().rocketButton_region, vbom);
		rocketButton1.setAlpha(0.65f);
		rocketButton1.setScale(0.8f);
		attachChild(rocketButton1);
		
		gameSceneFlashingLights = new Sprite(1, 57, ResourcesManager.getInstance().gameSceneFlashingLights_region, vbom);
		attachChild(gameSceneFlashingLights);
		
		// The lights pulse between alpha 0.8 and 0.25 in a 0.5 s cycle.
		gameSceneFlashingLights.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new AlphaModifier(0.25f, 0.8f, 0.25f), new AlphaModifier(0.25f, 0.25f, 0.8f))));
		
		lightFromLamp = new Sprite(240, 325, ResourcesManager.getInstance().lightFromLamp_region, vbom);
		attachChild(lightFromLamp);
		lightFromLamp.setScale(0.9f);
		// One lamp cycle lasts 11 s: a 5 s dim, four 0.25 s flicker steps, then a 5 s return.
		lightFromLamp.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new AlphaModifier(5f, 0.1f, 0.05f), 
						new AlphaModifier(0.25f, 0.05f, 0.1f), 
						new AlphaModifier(0.25f, 0.1f, 0.0f), 
						new AlphaModifier(0.25f, 0.0f, 0.1f), 
						new AlphaModifier(0.25f, 0.1f, 0.0f),
						new AlphaModifier(5f, 0.05f, 0.1f))));
		
		spikes = new Sprite(0, 0, ResourcesManager.getInstance().spikes_region, vbom);
		attachChild(spikes);
		
		createSmokeParticleSystem();
	}
	
	/**
	 * Every 5 s, while platforms exist, a pixel may spawn above one of the first five platforms
	 * once they are low on the screen.
	 */
	private void createPixelObjects()
	{
		engine.registerUpdateHandler(new TimerHandler(5, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	pTimerHandler.reset();
            	
            	if(player.isPlatformCreated)
            	{
            		// The list must hold more than five platforms, because the loop reads indexes
            		// 0 to 4.
            		if(player.platformArray.size() > 5)
            		{
	            		for(int i = 0; i < 5; i++)
	            		{	
	            			getPlatformXpos = player.platformArray.get(i).getX();
	            			getPlatformYpos = player.platformArray.get(i).getY();
	            		
	    		            // Only platforms below y 680, near the bottom of the 800-high area,
	    		            // get a pixel.
	    		            if(player.platformArray.get(i).getY() > 680)
	    		            {
	    		            	// The pixel goes 18 px right of and 50 px above the platform; a
	    		            	// platform at (100, 700) gives a pixel at (118, 650).
	    		            	player.createPixels(getPlatformXpos + 18, getPlatformYpos - 50);
	    		            	
	    			            // createPixels sets one of these colour flags, and only the
	    			            // matching pixel sprite is attached.
	    			            if(player.isRedPixelSelected)
	    			            	attachChild(player.redPixel);
	    			            if(player.isGreenPixelSelected)
	    			            	attachChild(player.greenPixel);
	    			            if(player.isBluePixelSelected)
	    			            	attachChild(player.bluePixel);
	    		            }
	            		}
	       		  }
            	}
        	}
        }));
	}
	
	/**
	 * 
	 * @param value The speed at which to move the platforms
	 */
	private void startMovingPlatforms(final float value)
	{	
		// This timer is not reset, so each call runs movePlatforms once, 0.01 s later, with the
		// value captured at the time of the call.
		engine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	player.movePlatforms(value);
            }
        }));
	}
	
	/**
	 * Adds each platform to the scene by using a for loop.
	 */
	private void createPlatformSpawnTimerHandler()
	{
		// Spawning happens on the update thread so the scene graph is not changed mid-frame. After
		// each createPlatforms call, whatever player.platformSprite holds is attached and made
		// touchable.
		engine.runOnUpdateThread(new Runnable()
		{
			@Override 
			public void run() 
			{
				for(int i = 0; i < 50; i++)	//spawns 50 platforms
				{
					player.createPlatforms();
					attachChild(player.platformSprite);
					registerTouchArea(player.platformSprite);
					
				    // The flag is set inside the loop, but what matters is that it is true after
				    // the spawn; that enables the per-frame checks in onManagedUpdate.
				    player.isPlatformCreated = true;
				}	
			}
		});
	}
	
	public void speedUpPlatforms(final float value)
	{
		engine.registerUpdateHandler(new TimerHandler(value, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
            	// reset clears the triggered state and the elapsed time, so the handler fires
            	// again every value seconds; with 0.01 that is about 100 times a second.
            	pTimerHandler.setTimerCallbackTriggered(true);
                pTimerHandler.reset();
            	// Each firing lowers movementSpeed by the fixed step; only later
            	// startMovingPlatforms calls pass the new value on.
            	movementSpeed -= 0.00000000000001f;
            }
        }));
	}
	
	/**
	 * Builds a 70 px black top bar, the GUI sprite, three overlapping rotated pixel icons at x
	 * -10, 0 and 10, the translucent score backdrop at x 140, and the pause button.
	 */
	public void createGUI()
	{
		topBar = new Rectangle(0, 0, 480, 70, vbom);
		topBar.setColor(Color.BLACK);
		attachChild(topBar);
		
		gameGUI = new Sprite(-200, -25, resourcesManager.gameSceneGUI_region, vbom);
		gameGUI.setScale(0.6f);
		attachChild(gameGUI);
		
		redPixelGUI = new Sprite(-10, 0, resourcesManager.redPixel_region, vbom);
		redPixelGUI.setScale(0.4f);
		redPixelGUI.setRotation(-45);
		
		bluePixelGUI = new Sprite(10, 0, resourcesManager.bluePixel_region, vbom);
		bluePixelGUI.setScale(0.4f);
		bluePixelGUI.setRotation(-45);
		
		greenPixelGUI = new Sprite(0, 0, resourcesManager.greenPixel_region, vbom);
		greenPixelGUI.setScale(0.4f);
		greenPixelGUI.setRotation(-45);
		
		attachChild(bluePixelGUI);
		attachChild(greenPixelGUI);
		attachChild(redPixelGUI);
		
		scoreBar1 = new Rectangle(140, 0, 200, 70, vbom);
		scoreBar1.setColor(Color.WHITE);
		scoreBar1.setAlpha(0.5f);
		attachChild(scoreBar1);
		
		scoreBar2 = new Rectangle(150, 0, 180, 60, vbom);
		scoreBar2.setColor(Color.BLACK);
		scoreBar2.setAlpha(0.5f);
		attachChild(scoreBar2);
		
		// The position is local to gameGUI, so the parent's offset and 0.6 scale also apply to the
		// button.
		pauseButton = new Sprite(770, 17, resourcesManager.pauseIcon_region, vbom)
		{
		    @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float X, final float Y)
		        {
			    	if (pSceneTouchEvent.isActionDown()) 
		        	{
			    		// Pausing is only allowed while platforms exist, which rules out the
			    		// countdown, an open pause menu and game over.
			    		if(player.isPlatformCreated)
			    		{
				    		pauseButton.setScale(0.8f);
				    		buttonClick.play();
				    		showPauseMenu();
			    		}
		        	}
		        return true;  
		    }
		};
		// The button is registered as a touch area on this scene even though it is a child of
		// gameGUI.
		registerTouchArea(pauseButton);
		pauseButton.setScale(0.9f);
		gameGUI.attachChild(pauseButton);
	}
	
	/**
	 * Removes each platform from the scen as well as the physics bodies and from the array.
	 */
	public void removeSpriteIfTouched()
	{
		// touchAreaRect exists whenever this is queued, because onManagedUpdate calls it only
		// while hasScreenBeenTouched is true, and that flag is set together with the rectangle.
		engine.runOnUpdateThread(new Runnable()
		   {
		       @Override 
		       public void run() 
		       {		
		     		  
		     		  // Removing the same index from both lists keeps platformArray and
		     		  // platformBodyArray aligned; the body is deactivated rather than destroyed.
		     		  for(int i = 0; i < player.platformArray.size(); i ++)
		     		  {
		     			  if(touchAreaRect.collidesWith(player.platformArray.get(i)))
		     			  {		     				
		     				  player.platformArray.get(i).detachSelf();
	     				  
		     				  player.platformBodyArray.get(i).setActive(false);
		     				
						
		     				  player.platformArray.remove(i);
		     				  player.platformBodyArray.remove(i);
		     			  }
		     		  }
		     		  
		     		  // Touching the starting platform disables its body and hides its sprite, so
		     		  // the player falls from it.
		     		  if(touchAreaRect.collidesWith(player.initialStaticPlatformSprite))
		     		  {
		     			 player.initialStaticPlatform.setActive(false);
		     			 player.initialStaticPlatformSprite.setVisible(false);
		     		  }

		     		  for(int i = 0; i < player.missileArray.size(); i ++)
		     		  {
		     			  // A touched missile explodes at the touch point, is removed from both
		     			  // missile lists, and earns 300 points.
		     			  if(touchAreaRect.collidesWith(player.missileArray.get(i)))
		     			  {	
		     				  createMissileExplosion(touchX, touchY);
		     				  missileExplosionSound.play();
		     				  
		     				  player.missileArray.get(i).detachSelf();
		     				  
		     				  player.missileBodies.get(i).setActive(false);
		     				  
		     				  player.missileArray.remove(i);
		     				  player.missileBodies.remove(i);
		     				  
		     				  // After 3 s, the handler detaches whatever explosion the field then
		     				  // holds, and only if play is still running.
		     				  engine.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() 
		     				  {
		     					  public void onTimePassed(final TimerHandler pTimerHandler) 
		     					  {
			     					  if(player.isPlatformCreated)
			     					  {
				     					  missileExplosion.detachSelf();
				     					  missileExplosionSound.stop();
			     					  }
		     					  }
		     				  }));
		     				  
		     				  missile.stop();
		     				  
		     				  // Sets horizontal gravity back to 0 and keeps the vertical
		     				  // component.
		     				  player.physicsWorld.setGravity(new Vector2(0, player.physicsWorld.getGravity().y));
		     				  addScoreForTouchingMissile();
		     			 }
		     		  }
		     		  
		       }
		   });
	}
	
	/**
	 * Removes each platform from the scene as well as the physics bodies and from the array.
	 */
	public void removeSpriteIfAtTop()
	{
		// Queued each frame. Platforms that rise above y 63, just under the 70 px top bar, are
		// removed and score 50 points through addScoreForPixelPickup.
		engine.runOnUpdateThread(new Runnable()
	   {
	       @Override 
	       public void run() 
	       {		     		  
	     		  for(int i = 0; i < player.platformArray.size(); i ++)
	     		  {
	     			  if(player.platformArray.get(i).getY() < 63 )
	     			  {		     				
	     				  player.platformArray.get(i).detachSelf();
	     				  player.platformBodyArray.get(i).setActive(false);
	     				  
	     				  player.platformArray.remove(i);
	     				  player.platformBodyArray.remove(i);
	     				  
	     				  addScoreForPixelPickup();
	     			  }
	     		  }
	       }
	   });
	}
	
	/**
	 * Removes each pixel from the scene that reaches the top or the sides of the screen.
	 */
	public void removePixelIfAtTop()
	{
		engine.runOnUpdateThread(new Runnable()
	   {
	       @Override 
	       public void run() 
	       {		     		  
	     		  for(int i = 0; i < player.pixelsArray.size(); i ++)
	     		  {
	     			  // A pixel is removed once it reaches y 63 or less, or x 0 or less, or x 400
	     			  // or more.
	     			  if(player.pixelsArray.get(i).getY() <= 63 
	     					  || player.pixelsArray.get(i).getX() <= 0
	     					  || player.pixelsArray.get(i).getX() >= 400)
	     			  {	     			
	     				  player.pixelsArray.get(i).detachSelf();
	     				  player.pixelsBody.get(i).setActive(false);
	     		
	     				  player.pixelsArray.remove(i);
	     				  player.pixelsBody.remove(i);	     				  
	     			  }
	     		  }
	       }
	   });
	}
	
	/**
	 * Removes the missile from the world if it reaches the boundary.
	 */
	public void removeMissileIfBoundaryIsReached()
	{
		// Only the missile of the current type is checked: type 1 is cleared once past x -2500,
		// type 2 once past x 2500. Each missile removed then stops the sound, resets horizontal
		// gravity and scores 250.
		engine.runOnUpdateThread(new Runnable()
	   {
	       @Override 
	       public void run() 
	       {		     		  
	     		 if(player.chooseRandomMissile == 1)
	     		 {
	     			 if(player.missile.getX() < -2500)
	     			 {
		     			 for(int i = 0; i < player.missileArray.size(); i ++)
		     			{	     			
		     				missile.stop();
		     				player.missileArray.get(i).detachSelf();
		     				player.missileBodies.get(i).setActive(false);
		     				
		     				player.missileArray.remove(i);
		     				player.missileBodies.remove(i);	
		     				
		     				player.physicsWorld.setGravity(new Vector2(0, player.physicsWorld.getGravity().y));
		     				addScoreForMissileHittingBoundary();
		     				
		     			}
	     			 }
	     		 }
	     		 
	     		 if(player.chooseRandomMissile == 2)
	     		 {
	     			 if(player.missile2.getX() > 2500)
	     			 {
		     			 for(int i = 0; i < player.missileArray.size(); i ++)
		     			  {	     			
		     				missile.stop();
		     				player.missileArray.get(i).detachSelf();
		     				player.missileBodies.get(i).setActive(false);
		     				
		     				player.missileArray.remove(i);
		     				player.missileBodies.remove(i);
		     				
		     				player.physicsWorld.setGravity(new Vector2(0, player.physicsWorld.getGravity().y));
		     				addScoreForMissileHittingBoundary();
		     			  }
	     			 }
	     		 }
	         
	       }
	   });
	}
	
	/**
	 * Detects the player's collision with the platforms in the scene and hides the initial static platform
	 * on the first contact. Also sets havePlatformsStarted to true.
	 */
	public void detectPlayerCollisionWithPlatforms()
	{
		engine.runOnUpdateThread(new Runnable()
		   {
		       @Override 
		       public void run() 
		       {		     

		    	  // Only the first contact does anything: it sets havePlatformsStarted, disables
		    	  // the initial platform's body and hides its sprite.
		    	  for(int i = 0; i < player.platformArray.size(); i ++)
		    	  {
		    		  if(player.collidesWith(player.platformArray.get(i)))
		    		  {
		    			  if(!havePlatformsStarted)
		    			  {
		    				  havePlatformsStarted = true;

		    				  player.initialStaticPlatform.setActive(false);
					     	  player.initialStaticPlatformSprite.setVisible(false);
		    			  }
		    		  }
		    	  }
		       }
		   });
	}
	
	/**
	 * Detects the player's collision with the pixels (and removes the pixel from the world).
	 * Also sets havePlatformsStarted to true if it hasn't already been set.
	 */
	public void detectPlayerCollisionWithPixels()
	{
		engine.runOnUpdateThread(new Runnable()
		   {
		       @Override 
		       public void run() 
		       {		     
		    	   // Each collected pixel is removed from both aligned lists, plays a clink, and
		    	   // adds 50 points, one to the level counter and one to the round total.
		    	   for(int i = 0; i < player.pixelsArray.size(); i ++)
		    	   {
		    		   if(player.collidesWith(player.pixelsArray.get(i)))
		    		   {	
		    			   player.pixelsArray.get(i).detachSelf();
		    			   player.pixelsBody.get(i).setActive(false);
		    				     				  
		    			   player.pixelsArray.remove(i);
		    			   player.pixelsBody.remove(i);
		    				     				  
		    			   clinkSound.play();
		    				  
		    			   addScoreForPixelPickup();
		    			   addPixelAmmount();
		    			   addPixelPickup();
		    			   
				    		if(!havePlatformsStarted)	//Mark the level as started on the first pixel
				    			havePlatformsStarted = true;
		    		   }
		    	   }
		       }
		   });
	}
	
	/**
	 * Adds score when picking up a pixel.
	 */
	private void addScoreForPixelPickup()
	{
		// Platforms leaving the top also use this method, so they score the same 50 points.
		scoreTracking.setScore(50);
		score.setText(String.valueOf(scoreTracking.getCurrentScore()));
	}
	
	/**
	 * Adds score when a missle reaches the boundary of the world.
	 */
	private void addScoreForMissileHittingBoundary()
	{
		scoreTracking.setScore(250);
		score.setText(String.valueOf(scoreTracking.getCurrentScore()));
	}
	
	/**
	 * Adds score when missile is touched by the player
	 */
	private void addScoreForTouchingMissile()
	{
		scoreTracking.setScore(300);
		score.setText(String.valueOf(scoreTracking.getCurrentScore()));
	}
	
	/**
	 * Starts the next security level once all platforms are gone.
	 */
	private void createSecurityLevels()
	{
		// Runs every frame while platforms exist. With one platform or none left, the player
		// shrinks to scale 0 over 0.25 s.
		if(player.platformArray.size() <= 1)
		{
			player.registerEntityModifier(new ScaleModifier(0.25f, 0.8f, 0));
		}
		
		// A level-up happens once every platform is gone, whether scrolled off the top or cleared
		// by touch.
		if(player.platformArray.size() == 0)
		{
			securityLevel++;
			DecimalFormat formatter = new DecimalFormat("#");
			// The placeholder string gives the text its initial size; setText below replaces it
			// with the level label.
			securityLevelText = new Text(0, 0, resourcesManager.font3, "###################", vbom);
			securityLevelText.setPosition(camera.getWidth() / 2 - securityLevelText.getWidth() / 2 + 155, 
					camera.getHeight() / 2 - securityLevelText.getHeight() / 2);
			securityLevelText.setColor(Color.WHITE);
			securityLevelText.setScale(1.25f);
			securityLevelText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
			securityLevelText.setText("SECURITY\n LEVEL: \n" + formatter.format(securityLevel));
			hud.attachChild(securityLevelText);
			
			securityBeep.play();
			// The speed timer is restarted and its period shortened by 1 s while it is above 8.
			// Starting from 20, it reaches 8 after 12 level-ups and then stays there.
			speedTimeHandler.reset();
			
			if(speedTimeHandler.getTimerSeconds() > 8)
				speedTimeHandler.setTimerSeconds(speedTimeHandler.getTimerSeconds() - 1);
			
			createPlatformSpawnTimerHandler();
			
			canDie = false;		//Prevent the player from dying when moving to the new level
			enableSensor = false;
			
			scoreTracking.pixelCounter = 0;		//resets pixel counter
			
			// After 2 s the player body is moved to the body position of platform 0, in physics
			// units; the loop repeats the same transform once per platform. The player then grows
			// back, and tilt control and death are restored.
			engine.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() 
			{
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{
					for(int i = 0; i < player.platformBodyArray.size(); i++)	//Loop through the platforms in the world
					{
						//move the player to the position of the first platform in the world
						float platformX = player.platformBodyArray.get(0).getPosition().x;	//gets the x position of the platform
						float platformY = player.platformBodyArray.get(0).getPosition().y;	//gets the y position of the platform
						player.playerBody.setTransform(platformX, platformY, 0);
					}
					
					enableSensor = true;
					player.registerEntityModifier(new ScaleModifier(0.5f, 0, 0.8f));
					canDie = true;
				}
			}));
			
			// At 3 s the level banner is removed and movement restarts with the current
			// movementSpeed.
			engine.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() 
	        {
	            public void onTimePassed(final TimerHandler pTimerHandler) 
	            {
	            	hud.detachChild(securityLevelText);
					startMovingPlatforms(movementSpeed);				
	            }
	        }));
			
			// Also at 2 s, a missile is launched if play is still running.
			engine.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() 
	        {
	            public void onTimePassed(final TimerHandler pTimerHandler) 
	            {
	            	if(player.isPlatformCreated)
	            	{
		            	player.createMissilePhase();
		            	missile.play();
		            	
		            	if(player.chooseRandomMissile == 1)
		            		attachChild(player.missile);
		            	
		            	if(player.chooseRandomMissile == 2)
		            		attachChild(player.missile2);
	            	}
	            }
	        }));
		}
	}
	
	/**
	 * Called every frame while platforms exist and by the 5 s engine timer. The display shows only
	 * the integer part, so a score of 12.9 reads "12".
	 */
	private void addScore()
	{
		scoreTracking.setScore(0.1f);
		getCurrentScore = (int) scoreTracking.getCurrentScore();
    	score.setText(String.valueOf(getCurrentScore));
	}
	
	private void addPixelAmmount()
	{
		// pixelCounter is the per-level count that drives the TV and missiles, and it is reset on
		// level-up and at each missile phase. The label shows the round total, which
		// addPixelPickup increments right after.
		scoreTracking.addToPixelCounter(1);
		pixelAmmount.setText(String.valueOf(scoreTracking.getPixelAmmount()));
	}
	
	private void addPixelPickup()
	{
		scoreTracking.addToPixelAmmount(1);
		pixelAmmount.setText(String.valueOf(scoreTracking.getPixelAmmount()));
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		// This checks GameActivity.isGamePaused, not this scene's isGamePaused field. Passing 0
		// freezes the scene's own timers and modifiers, but all the code below still runs.
		if(GameActivity.isGamePaused)
		{
			super.onManagedUpdate(0);
		}
		else
		{	
			super.onManagedUpdate(pSecondsElapsed);
		}
		
		// The ranges share endpoints, and later checks win. At a counter of 10 the tile becomes 4;
		// at 20 it becomes 4 and then 2.
		if(scoreTracking.getPixelCounter() >= 5 && scoreTracking.getPixelCounter() <= 10)
		{
			TV.setCurrentTileIndex(3);
		}
		
		if(scoreTracking.getPixelCounter() >= 10 && scoreTracking.getPixelCounter() <= 20)
		{
			TV.setCurrentTileIndex(4);
		}
		
		if(scoreTracking.getPixelCounter() >= 20)
		{
			TV.setCurrentTileIndex(2);
			rocketButton1.setCurrentTileIndex(1);
        	// At 20 pickups a missile launches and the counter drops to 0, so this fires once per
        	// 20 pickups. The TV and rocket tiles return to 0 after 5 s.
        	player.createMissilePhase();
        	missile.play();
        	
        	if(player.chooseRandomMissile == 1)
        		attachChild(player.missile);
        	
        	if(player.chooseRandomMissile == 2)
        		attachChild(player.missile2);
        	
        	scoreTracking.pixelCounter = 0;	//reset the counter to 0
        	
			engine.registerUpdateHandler(new TimerHandler(5, new ITimerCallback() 
			{
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{
					TV.setCurrentTileIndex(0);
					rocketButton1.setCurrentTileIndex(0);
				}
			}));
		}
		
		// While enableSensor is true, the accelerometer is enabled again on every frame.
		if(enableSensor)
		{	
			engine.enableAccelerationSensor(activity, this);
		}
		
		// Each of these calls queues its work on the update thread, so it runs at the start of the
		// next update. Touch removal below follows the same gate and also needs a held touch.
		if(player.isPlatformCreated)
		{
			removeSpriteIfAtTop();
			removePixelIfAtTop();
			
			detectPlayerCollisionWithPlatforms();
			detectPlayerCollisionWithPixels();
			removeMissileIfBoundaryIsReached();
			createSecurityLevels();
			
			addScore();		//time based scoring
		}

		//Remove platforms if screen is touched
		if(player.isPlatformCreated && hasScreenBeenTouched)
	        removeSpriteIfTouched();
		
		//Player death
		if(player.collidesWith(player.bottomBoundaryRect) ||
			player.collidesWith(player.leftWallBoundaryRect) ||
			player.collidesWith(player.rightWallBoundaryRect) ||
			player.collidesWith(player.topBoundaryRect))
		{
			// The boundary test runs every frame whatever isPlatformCreated is. canDie makes the
			// death handling happen only once per round and blocks it during level changes.
			if(canDie)
			{
				canDie = false;		//The hit is handled once
				onDeathHit.play();
				// The loop count is set after play starts, so the hit sound plays once.
				onDeathHit.setLoopCount(0);
			    player.onDie();
			  
			    // Registered on the scene rather than the engine, so the 1 s delay before the
			    // game-over menu freezes while GameActivity.isGamePaused holds elapsed time at 0.
			    registerUpdateHandler(new TimerHandler(1, new ITimerCallback() 
		        {				
		            public void onTimePassed(final TimerHandler pTimerHandler) 
		            {
		            	createGameOverScene();
		            }
		        }));
			}
		}
	}
	
	/**
	 * Nothing is released here; audio is released by unloadAudio in the game-over button handlers.
	 */
	@Override
	public void disposeScene() 
	{	
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		// The back key pauses only while platforms exist, and is ignored during the countdown, an
		// open pause menu and game over.
		if(player.isPlatformCreated)
			showPauseMenu();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		// SceneManager uses this type to identify the game scene.
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) 
	{
	}

	@Override
	public void onAccelerationChanged(AccelerationData myAccelerometerData) 
	{
		//Damps the current velocity and adds the tilt so the movement of the player is smoothed out
		player.playerBody.setLinearVelocity(new Vector2((player.playerBody.getLinearVelocity().x / 1.25f) + myAccelerometerData.getX(), player.playerBody.getLinearVelocity().y)); 
		
		// Only a tilt strictly between 0 and 0.1 restarts the running animation, with 350 ms
		// frames and no looping.
		if(myAccelerometerData.getX() > 0 && myAccelerometerData.getX() < 0.1f)
		{
			player.animate(350, false);
		}
	}
	
	
	//Touch
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
	{	
		touchX = pSceneTouchEvent.getX();
		touchY = pSceneTouchEvent.getY();

		if(pSceneTouchEvent.isActionDown())
		{
			touchAreaNoise.play();
			hasScreenBeenTouched = true;
			
			// An 80x80 hit box is centred on the touch; a touch at (200, 300) covers x 160 to 240
			// and y 260 to 340.
			touchAreaRect = new Rectangle(touchX - 40, touchY - 40, 80, 80, vbom);

			// The box is invisible but still takes part in collidesWith tests.
			touchAreaRect.setAlpha(0);
			attachChild(touchAreaRect);
		}
		
		if(pSceneTouchEvent.isActionUp())
		{
			hasScreenBeenTouched = false; 
			
			// The box is detached on release only while play runs and is not paused; otherwise it
			// stays attached.
			if(player.isPlatformCreated && !isGamePaused)
				touchAreaRect.detachSelf();
		}
			
		return true;
	}
	
	public void createSmokeParticleSystem()
	{
		// Smoke is emitted over an ellipse centred at (220, 800) with radii 400 by 100, at a rate
		// of 299 per second with at most 299 particles alive.
		particleSystem = new BatchedPseudoSpriteParticleSystem(new CircleParticleEmitter(220, 800, 400, 100), 299, 299, 299, 
				ResourcesManager.getInstance().smokeParticle_region, vbom);
		// GL_SRC_ALPHA with GL_ONE blends additively, so overlapping smoke brightens.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		// The y velocity of -40 to -60 sends particles upward, while x drifts between -20 and 20.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-20, 20, -40, -60));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(0.5f));
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(1, 1));
		
		attachChild(particleSystem);
		particleSystem.setCullingEnabled(true);
	}
	
	/**
	 * Builds a 15-particle burst at the touch point whenever a missile is touched.
	 */
	public void createMissileExplosion(float touchX, float touchY)
	{
		// A zero radius makes every particle start exactly at the touch point.
		missileExplosion = new BatchedPseudoSpriteParticleSystem(new CircleParticleEmitter(touchX, touchY, 0, 0), 15, 15, 15, 
				ResourcesManager.getInstance().missileFireParticle_region, vbom);
		missileExplosion.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		// Random acceleration of up to 1500 in each axis scatters the burst in all directions.
		missileExplosion.addParticleInitializer(new AccelerationParticleInitializer<>(-1500, 1500, -1500, 1500));
		// The 3 s lifetime matches the 3 s timer in removeSpriteIfTouched that detaches the
		// explosion.
		missileExplosion.addParticleInitializer(new ExpireParticleInitializer<>(3f));
		missileExplosion.addParticleInitializer(new ScaleParticleInitializer<>(0.4f, 0.4f));
		
		attachChild(missileExplosion);
		missileExplosion.setCullingEnabled(true);
	}
	
	/**
	 * Toasts must be created on the UI thread.
	 */
	public void ToastNotification(final String msg)
	{
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		    }
		});
    }
}
