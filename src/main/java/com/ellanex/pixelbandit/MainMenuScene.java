/*
 * Builds and runs the main menu: an animated background with three pixel particle systems,
 * play/help/quit buttons, a slide-out settings bar with music and sound toggles, and a slide-out
 * profile bar that leads to a statistics and bandit-picker overlay and to a delete-profile
 * confirmation overlay. createScene starts a 0.1 s timer that re-arms itself and reloads stored
 * scores and rank on every tick, then loads audio and builds the background and the buttons. Each
 * overlay is a MenuScene set as the child scene. Opening an overlay sets its active flag and then
 * calls disableBackgroundButtons, and the closing paths clear the child scene and re-enable the
 * buttons. The two slide-out bars are tracked by 0/1 click counters that flip on a delayed 0.15 s
 * timer, and static flags hold the picked bandit and the audio choices.
 */
package com.ellanex.pixelbandit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLES20;
import android.widget.Toast;

import java.io.IOException;
import java.text.DecimalFormat;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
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
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Registered as the click listener of every overlay MenuScene, though no menu items are ever
 * added; all input arrives through ButtonSprite listeners and overridden onAreaTouched handlers.
 */
public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	
	/** MENU OBJECTS **/
	Sprite tiltDeviceInfo, tapPlatformsInfo, foundAProblemTitle, menuAnimation, 
		   settingsMenuBar, glowAroundSettings, settingsMenuBarProfile, glowAroundProfileSettings, toggleMusicButtonOn, toggleSoundButtonOn,
		   toggleMusicButtonOff, toggleSoundButtonOff, androidDevice, platformOnHelpScene, handTapping, statsIcon, profileIcon,
		   exitSceneBG, areYouSureTitle, rateUs, glowAroundHelpScene, subMenuBackground;
	
	/* Profile Menu */
	MenuScene profileScene;
	/**
	 * Profile overlay sprites; profileUnlocksBar and the two bandit titles exist only after
	 * showUnlocks has run.
	 */
	Sprite profileTitle, profileMenuBar, unlockedBanditsTitle, bonusBanditsTitle, profileUnlocksBar;
	
	/**
	 * Dimming and backing rectangles for the main menu and overlays; despite its name,
	 * blackBarOnProfileScene2 is attached to the help overlay.
	 */
	Rectangle blackBackground, blackBackground2, blackBackground3, blackBackgroundOverlay, 
	          blackBarOnProfileScene1, blackBarOnProfileScene2, blackBarOnHelpScene, blackBarOnHelpScene2;
	
	/* Help Menu */
	MenuScene helpChildScene;
	/**
	 * Two help panels drawn from the same texture; the second is stretched to 450 px tall in
	 * addSubMenuBackground.
	 */
	Sprite helpMenuBar1, helpMenuBar2; 
	Sprite helpTitle; 
	/**
	 * Built with a long placeholder so the two-line message set afterwards fits within its
	 * character capacity.
	 */
	Text submitBugInfo;
	
	/**
	 * Both strips are only declared here.
	 */
	Rectangle stripBehindButtons, stripBehindButtons2;
	
	/* Profile statistics */
	Text getHighScore, personalbest, pixelsStolen, getPixelAmmount, rank, getRank;
	/**
	 * Label and value texts of the statistics page; each label sits 40 px above its value, as laid
	 * out by addStatisticsToProfileScene.
	 */
	Text unlockedBandits, overallScore, securityLevelReached, getOldOverallScore, getOldSecurityValue;
	/**
	 * Text and sprite used by the delete-profile overlay.
	 */
	Text areYouSureContent;
	Sprite deleteProfileIconOnScene;
	String rankString;
	
	/* ANIMATIONS */
	AnimatedSprite pixelBanditCharacter, masterThief, pixelPickpocket, proBandit, shadowfoot, pumpkinBandit, standardBandit;
	
	/* PARTICLE ENGINES */
	BatchedPseudoSpriteParticleSystem particleSystem, particleSystem2, particleSystem3;
	
	/* BUTTONS */
	ButtonSprite playButton, helpButton, quitButton, unlocks;
	
	/**
	 * Back buttons of the help and profile overlays; contactUs opens the enquiry page and
	 * deleteProfileIcon opens the confirmation overlay.
	 */
	ButtonSprite settingsButton, backButton, contactUs, deleteProfileIcon;
	ButtonSprite backButtonProfileScene;
	
	/**
	 * Only the ConfirmDeleteScene pair is created below; the yes/no pair without that suffix is
	 * only declared.
	 */
	ButtonSprite yesButton, noButton, yesButtonConfirmDeleteScene, noButtonConfirmDeleteScene;
	
	/**
	 * Overlay state: disableBackgroundButtons acts only while one of these is true, and
	 * onBackKeyPressed shows its dialog only while all are false.
	 */
	boolean 
	isHelpSceneActive = false,
	isExitDialogActive = false,
	isProfileSceneActive = false,
	isConfirmDeleteProfileSceneActive = false;
	
	/**
	 * 0 means the bar is closed and 1 means it is open; the click handlers flip the value only
	 * after a 0.15 s timer, and the overlay openers force it back to 0 when they slide a bar away.
	 */
	int settingClickTracker = 0, 
		settingProfileClickTracker = 0;
	
	/**
	 * Bandit choice, kept as a one-hot set: each bandit's touch handler sets its own flag and
	 * clears the other five, and the constructor clears all six.
	 */
	public static boolean isStandardBanditPicked = false,
	                      isPumpkinBanditPicked = false,
	                      isPixelPickpocketPicked = false,
	                      isShadowfootPicked = false,
	                      isProBandit = false,
	                      isMasterBanditPicked = false;
	
	/*-----------------------------------------------------------------------*/
	
	DecimalFormat formatter;
	
	/****** MUSIC/SOUND OBJECTS ******/
	public Music menuMusic;
	/**
	 * Short effects; their loudness follows the sound manager's master volume set by the sound
	 * toggle.
	 */
	Sound buttonClick, swoosh;
		
	/**
	 * Static, and the constructor doesn't reset them, so the audio choice outlives this scene
	 * instance and decides which toggle icon shows when the settings bar next opens.
	 */
	static boolean
	isMusicEnabled = true,
	isSoundEnabled = true;
		
	/*-----------------------------------------------------------------------*/

	public MainMenuScene()
	{
		// The flags are static, so without this reset a newly built menu would still report the
		// bandit picked before; the player has to pick again.
		isStandardBanditPicked = false;
		isPumpkinBanditPicked = false;
		isPixelPickpocketPicked = false;
		isShadowfootPicked = false;
		isProBandit = false;
		isMasterBanditPicked = false;
		
		// Clears the shared retry flag each time a menu scene is constructed.
		GameConstants.isRetry = false;
	}

	@Override
	public void createScene() 
	{
		// reset() re-arms the timer after each tick, so these loads repeat every 0.1 s for as long
		// as the handler stays registered, keeping the values the profile page reads up to date.
		engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				pTimerHandler.reset();

				SharedPreferences.loadOldHighScore(activity);
				SharedPreferences.loadPixelAmmount(activity);
				// Runs between the loads and reads the overall score itself, so the rank it saves
				// follows the current stored total.
				determineBanditRank();
				SharedPreferences.loadOldOverallScore(activity);
				SharedPreferences.loadOldSecurityLevelScore(activity);
				
		
				ResourcesManager.getInstance().activity.getUserData();
			}
		}));
			
		// A failed load is caught and printed, and the field it would have set stays null.
		try 
		{
			this.buttonClick = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/buttonclick.ogg");
			this.swoosh = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), activity, "audio/swoosh.ogg");
			this.menuMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "audio/menumusic.ogg");	
		} catch (final IllegalStateException e) 
		{
			e.printStackTrace();
		} catch (final IOException e) 
		{
			e.printStackTrace();
		}
		
		// Looping at half volume; the music manager's master volume, set to 0 or 1 by the music
		// toggle, multiplies this level.
		menuMusic.play();
		menuMusic.setLooping(true);
		menuMusic.setVolume(0.5f);
		
		// Order matters: children attached later draw on top, so the buttons built second stay
		// above the particles, character and logo.
		createBackground();
		createMainMenuButtons();
		
		ResourcesManager.getInstance().activity.showAds();
	}
	
	/**
	 * Called from the 0.1 s timer, so the saved rank follows a change in the stored overall score
	 * within one tick.
	 */
	public void determineBanditRank()
	{
		// The ranges don't overlap, so at most one save runs per call; from 5,000,000 up each
		// range starts at its bound, e.g. exactly 5,000,000 saves "Pixel Pickpocket". A score
		// at or below 1,000,000 saves nothing and the stored rank stays as it was. Example:
		// 2,500,000 falls in (1,000,000, 5,000,000) and saves "Bandit Initiate".
		if(SharedPreferences.loadOldOverallScore(activity) > 1000000 && SharedPreferences.loadOldOverallScore(activity) < 5000000)
		{
			SharedPreferences.saveNewBanditRank(activity, "Bandit Initiate");
		}
		if(SharedPreferences.loadOldOverallScore(activity) >= 5000000 && SharedPreferences.loadOldOverallScore(activity) < 10000000)
		{
			SharedPreferences.saveNewBanditRank(activity, "Pixel Pickpocket");
		}
		if(SharedPreferences.loadOldOverallScore(activity) >= 10000000 && SharedPreferences.loadOldOverallScore(activity) < 30000000)
		{
			SharedPreferences.saveNewBanditRank(activity, "Shadowfoot");
		}
		if(SharedPreferences.loadOldOverallScore(activity) >= 30000000 && SharedPreferences.loadOldOverallScore(activity) < 100000000)
		{
			SharedPreferences.saveNewBanditRank(activity, "Pro Bandit");
		}
		if(SharedPreferences.loadOldOverallScore(activity) >= 100000000)
		{
			SharedPreferences.saveNewBanditRank(activity, "Master Thief");
		}
	}
	
	/**
	 * Covers the full 480×800 area at 50% black; it is attached right after the colour background,
	 * so it dims that image but not the particles, character or logo added after it.
	 */
	private void createBlackBackgroundOverlay() 
	{
		Rectangle blackBackgroundOverlay = new Rectangle(0, 0, 480, 800, vbom);
		blackBackgroundOverlay.setColor(Color.BLACK);
		blackBackgroundOverlay.setAlpha(0.5f);
		attachChild(blackBackgroundOverlay);
	}

	/**
	 * animate(long[]) takes one duration per frame and loops: frame one is held 4000 ms, frame two
	 * 225 ms, then the cycle repeats.
	 */
	private void createPixelBanditMenuCharacter() 
	{
		pixelBanditCharacter = new AnimatedSprite(40, -8, resourcesManager.menuCharacter_region, vbom);
		pixelBanditCharacter.animate(new long[]{4000, 225});
		pixelBanditCharacter.setScale(0.8f);
		attachChild(pixelBanditCharacter);
	}
	
	/**
	 * The flag must be set before disableBackgroundButtons, which does nothing unless one of the
	 * overlay flags is already true.
	 */
	private void createHelpChildScene()
	{
		isHelpSceneActive = true;
		disableBackgroundButtons();
		helpChildScene = new MenuScene(camera);
		helpChildScene.setMenuAnimator(new SlideMenuAnimator());
		helpChildScene.setVisible(true);
			
		// An open settings or profile bar is slid away and its tracker set back to 0, so the next
		// tap on its button opens it again instead of trying to close it.
		if(settingClickTracker == 1)
		{
			hideSettingsMenu();
			hideSettingsIcons();
			settingClickTracker = 0;
		}
		if(settingProfileClickTracker == 1)
		{
			hideSettingsProfileMenu();
			settingProfileClickTracker = 0;
		}
		
		addHelpSceneAssets();
		// With the background off, the main menu stays visible behind the overlay's translucent
		// bars.
		helpChildScene.setBackgroundEnabled(false);
		helpChildScene.setOnMenuItemClickListener(this);
		setChildScene(helpChildScene);
	}

	/**
	 * Same steps as the help overlay: flag, disable the main buttons, build the MenuScene, close
	 * the open bars, add the assets, then show it as the child scene.
	 */
	private void createProfileScene() 
	{
		isProfileSceneActive = true;
		disableBackgroundButtons();
		// The stats icon also plays the click, so opening this overlay plays both sounds.
		swoosh.play();
		profileScene = new MenuScene(camera);
		profileScene.setMenuAnimator(new SlideMenuAnimator());
		
		if(settingProfileClickTracker == 1)
		{
			hideSettingsProfileMenu();
			settingProfileClickTracker = 0;
		}
		if(settingClickTracker == 1)
		{
			hideSettingsMenu();
			hideSettingsIcons();
			settingClickTracker = 0;
		}
		
		// Assets must be attached before setChildScene so the overlay appears complete.
		addProfileSceneAssets();
		profileScene.setBackgroundEnabled(false);
		profileScene.setOnMenuItemClickListener(this);
		setChildScene(profileScene);		
	}
	
	private void addProfileSceneAssets()
	{
		profileMenuBar = new Sprite(-300, 0, resourcesManager.profileMenuBar, vbom);
		// getY() is still 0 because modifiers apply on later updates, so the bar slides from x
		// -300 to -110 at a fixed y of -55 over 0.25 s.
		profileMenuBar.registerEntityModifier(new MoveModifier(0.25f, profileMenuBar.getX(), -110, profileMenuBar.getY() - 55, profileMenuBar.getY() - 55));
		profileMenuBar.setCullingEnabled(true);
		profileScene.attachChild(profileMenuBar);	
		
		profileTitle = new Sprite(0, 0, resourcesManager.banditStats_region, vbom);
		// Slides in from x -2000 to 125 px left of the title's centred position, at y -80, and is
		// then drawn at half scale.
		profileTitle.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (profileTitle.getWidth() / 2) - 125, -80, -80));
		profileTitle.setScale(0.5f);
		profileTitle.setCullingEnabled(true);
		profileScene.attachChild(profileTitle);
		
		// Starts off-screen and is touch-registered on profileScene itself, so it responds while
		// the overlay is the child scene.
		unlocks = new ButtonSprite(GameConstants.outOfBoundsRender, 0, resourcesManager.unlocksUnclicked_region, resourcesManager.unlocksClicked_region, vbom, 
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();
				swoosh.play();
				showUnlocks();
			}
		});
		// Slides from x -2000 to -16 at y 507.5.
		unlocks.registerEntityModifier(new MoveModifier(0.25f, -2000, -16, 507.5f, 507.5f));
		unlocks.setScale(0.7f);
		profileScene.registerTouchArea(unlocks);
		profileScene.attachChild(unlocks);
		
		blackBarOnProfileScene1 = new Rectangle(0, 0, 480, 80, vbom);
		// Centres the 480×80 bar horizontally and puts it 264 px below the vertical centre; with
		// an 800 px tall camera its top is at 400 - 40 + 264 = 624, just above the back button's y
		// of 625.
		blackBarOnProfileScene1.setPosition(camera.getWidth() / 2 - blackBarOnProfileScene1.getWidth() / 2, camera.getHeight() / 2 - blackBarOnProfileScene1.getHeight() / 2 + 264);
		blackBarOnProfileScene1.setColor(0.5f, 0.5f, 0.5f);
		blackBarOnProfileScene1.setAlpha(0.75f);
		profileScene.attachChild(blackBarOnProfileScene1);		
				
		// Both button states use the same clicked texture, so pressing it shows no visual change.
		backButtonProfileScene = new ButtonSprite(0, 0, resourcesManager.backButtonClicked_region, resourcesManager.backButtonClicked_region, vbom,
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				hideProfileScene();
				buttonClick.play();
			}
		});
		// Statistics are attached before the back button, so the back button draws above them.
		addStatisticsToProfileScene();	
		// Two modifiers run together: a slide to the horizontal centre at y 625, and an endless
		// pulse from scale 0.7 to 0.8 and back every 0.5 s.
		backButtonProfileScene.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (backButtonProfileScene.getWidth() / 2), 625, 625));
		backButtonProfileScene.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.25f, 0.7f, 0.8f), new ScaleModifier(0.25f, 0.8f, 0.7f))));
		backButtonProfileScene.setScale(0.7f);
		backButtonProfileScene.setColor(Color.GREEN);
		backButtonProfileScene.setCullingEnabled(true);
		// Registered on the main scene rather than on profileScene, which is why hideProfileScene
		// has to unregister it.
		registerTouchArea(backButtonProfileScene);
		profileScene.attachChild(backButtonProfileScene);
	}

	/**
	 * Swaps the statistics page for the bandit picker: slides the unlocks button, title, menu bar
	 * and all eleven statistic texts out to x -2000, brings in a rotated panel, and builds the
	 * bandits.
	 */
	public void showUnlocks() 
	{
		unlocks.registerEntityModifier(new MoveModifier(0.25f, -16, -2000, 562.5f, 562.5f));
		profileTitle.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (profileTitle.getWidth() / 2) - 125, -2000, -75, -75));
		swoosh.play();
		profileMenuBar.registerEntityModifier(new MoveModifier(0.25f, -110, -2000, profileMenuBar.getY(), profileMenuBar.getY()));
		// A new panel sprite is created on every call; it is turned 180 degrees and slides from x
		// -2000 to -110 at y -200 over 0.5 s.
		profileUnlocksBar = new Sprite(GameConstants.outOfBoundsRender, -200, resourcesManager.helpMenuBar, vbom);		
		profileUnlocksBar.setRotation(180);
		profileUnlocksBar.registerEntityModifier(new MoveModifier(0.5f, -2000, -110, profileUnlocksBar.getY(), profileUnlocksBar.getY()));
		profileScene.attachChild(profileUnlocksBar);
		
		showUnlockedBandits();
		
		// Every text leaves from its laid-out x, with a y 50 px below where it was placed (high
		// score placed at 170 leaves at 220, rank at 30 leaves at 80), so each one drops slightly
		// as it slides away.
		getHighScore.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (getHighScore.getWidth() / 2) - 125, -2000, 220, 220));
		getPixelAmmount.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (getPixelAmmount.getWidth() / 2) - 125, -2000, 520, 520));
		rank.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (rank.getWidth() / 2) - 125, -2000, 80, 80));
		unlockedBandits.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (unlockedBandits.getWidth() / 2) - 150, -2000, 380, 380));
		getRank.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (getRank.getWidth() / 2) - 125, -2000, 120, 120));
		personalbest.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (personalbest.getWidth() / 2) - 125, -2000, 180, 180));
		pixelsStolen.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (pixelsStolen.getWidth() / 2) - 125, -2000, 480, 480));
		overallScore.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (overallScore.getWidth() / 2) - 125, -2000, 280, 280));
		getOldOverallScore.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (getOldOverallScore.getWidth() / 2) - 125, -2000, 320, 320));
		securityLevelReached.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (securityLevelReached.getWidth() / 2) - 125, -2000, 380, 380));
		getOldSecurityValue.registerEntityModifier(new MoveModifier(0.25f, (camera.getWidth() / 2) - (getOldSecurityValue.getWidth() / 2) - 125, -2000, 420, 420));		
	}
	
	/**
	 * The y values here come from the camera width, not its height; with a 480 px wide camera the
	 * unlocked title moves from y 240 to 151 and the bonus title from 240 to 400.
	 */
	public void showUnlockedBandits()
	{
		unlockedBanditsTitle = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.unlockedBanditsTitle_region, vbom);
		unlockedBanditsTitle.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (unlockedBanditsTitle.getWidth() / 2) - 72.5f, camera.getWidth() / 2, camera.getWidth() / 2 - 89));
		unlockedBanditsTitle.setScale(0.6f);
		profileScene.attachChild(unlockedBanditsTitle);
	
		bonusBanditsTitle = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.bonusBanditsTitle_region, vbom);
		bonusBanditsTitle.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (bonusBanditsTitle.getWidth() / 2) - 72.5f, camera.getWidth() / 2, camera.getWidth() / 2 + 160));
		bonusBanditsTitle.setScale(0.6f);
		profileScene.attachChild(bonusBanditsTitle);
		
		// Touch handling is the same for all six bandits: each touch event queues a 0.01 s
		// one-shot timer that unregisters itself, makes this bandit's flag the only true one,
		// pulses this sprite's scale between 0.8 and 0.85, and clears the modifiers of the other
		// five so only one bandit pulses.
		standardBandit = new AnimatedSprite(0, 0, resourcesManager.playerRunningAnimation_region, vbom) 
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) 
			{
			    engine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			    {
			          public void onTimePassed(final TimerHandler pTimerHandler) 
			         {
			                engine.unregisterUpdateHandler(pTimerHandler);
			                isStandardBanditPicked = true;
			                isPumpkinBanditPicked = false;
			                isPixelPickpocketPicked = false;
			                isShadowfootPicked = false;
			                isProBandit = false;
			                isMasterBanditPicked = false;
			                // Grows from 0.8 to 0.85 in 0.1 s, shrinks back in 0.25 s, and repeats
			                // until another bandit's handler clears it.
			                standardBandit.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.8f, 0.85f), new ScaleModifier(0.25f, 0.85f, 0.8f)))); 
			                // clearEntityModifiers also removes any slide-in MoveModifier still
			                // running on those sprites, stopping them where they are.
			                pixelPickpocket.clearEntityModifiers();
			                pumpkinBandit.clearEntityModifiers();	
			                shadowfoot.clearEntityModifiers();
			                proBandit.clearEntityModifiers();
			                masterThief.clearEntityModifiers();
			          }
			    }));
			 	// Returning true for every event consumes down, move and up alike, so each of them
			 	// queues its own timer; the timers all apply the same selection.
			 	return true;
			 }
		};
		// Top row x offsets from the centred position: standard -195, pickpocket -120, shadowfoot
		// -45, pro +30, at y = width/2 + 20 or + 21; pumpkin and master thief share x -195 lower
		// down, at + 200 and + 100.
		standardBandit.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (standardBandit.getWidth() / 2) - 195, camera.getWidth() / 2, camera.getWidth() / 2 + 20));
		standardBandit.setScale(0.8f);
		
		// Same selection pattern as standardBandit, with the pickpocket flag set instead.
		pixelPickpocket = new AnimatedSprite(0, 0, resourcesManager.pixelPickpocketRunningAnimation_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) 
			{
			    engine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			    {
			          public void onTimePassed(final TimerHandler pTimerHandler) 
			         {
			                engine.unregisterUpdateHandler(pTimerHandler);
			                isPixelPickpocketPicked = true;
			                isPumpkinBanditPicked = false;
			                isStandardBanditPicked = false;
			                isShadowfootPicked = false;
			                isProBandit = false;
			                isMasterBanditPicked = false;
			                
			                pixelPickpocket.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.8f, 0.85f), new ScaleModifier(0.25f, 0.85f, 0.8f)))); 
			                standardBandit.clearEntityModifiers();
			                pumpkinBandit.clearEntityModifiers();
			                shadowfoot.clearEntityModifiers();
			                proBandit.clearEntityModifiers();
			                masterThief.clearEntityModifiers();
			          }
			    }));
			 	return true;
			 }
		};
		pixelPickpocket.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (pixelPickpocket.getWidth() / 2) - 120, camera.getWidth() / 2, camera.getWidth() / 2 + 21));
		pixelPickpocket.setScale(0.8f);
		
		// Same selection pattern, with the pumpkin flag set.
		pumpkinBandit = new AnimatedSprite(0, 0, resourcesManager.pumpkinBanditRunningAnimation_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) 
			{
			    engine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			    {
			          public void onTimePassed(final TimerHandler pTimerHandler) 
			         {
			                engine.unregisterUpdateHandler(pTimerHandler);
			                isPumpkinBanditPicked = true;
			                isStandardBanditPicked = false;
			                isPixelPickpocketPicked = false;
			                isShadowfootPicked = false;
			                isProBandit = false;
			                isMasterBanditPicked = false;
			                
			                pumpkinBandit.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.8f, 0.85f), new ScaleModifier(0.25f, 0.85f, 0.8f)))); 
			                pixelPickpocket.clearEntityModifiers();
			                standardBandit.clearEntityModifiers();
			                shadowfoot.clearEntityModifiers();
			                proBandit.clearEntityModifiers();
			                masterThief.clearEntityModifiers();
			          }
			    }));
			 	return true;
			 }
		};
		pumpkinBandit.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (pumpkinBandit.getWidth() / 2) - 195, camera.getWidth() / 2, camera.getWidth() / 2 + 200));
		pumpkinBandit.setScale(0.8f);
		
		// Same selection pattern, with the shadowfoot flag set.
		shadowfoot = new AnimatedSprite(0, 0, resourcesManager.shadowFootRunningAnimation_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) 
			{
			    engine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			    {
			          public void onTimePassed(final TimerHandler pTimerHandler) 
			         {
			                engine.unregisterUpdateHandler(pTimerHandler);
			                isShadowfootPicked = true;
			                isPixelPickpocketPicked = false;
			                isPumpkinBanditPicked = false;
			                isStandardBanditPicked = false;
			                isProBandit = false;
			                isMasterBanditPicked = false;
			                
			                shadowfoot.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.8f, 0.85f), new ScaleModifier(0.25f, 0.85f, 0.8f)))); 
			                pixelPickpocket.clearEntityModifiers();
			                standardBandit.clearEntityModifiers();
			                pumpkinBandit.clearEntityModifiers();
			                proBandit.clearEntityModifiers();
			                masterThief.clearEntityModifiers();
			          }
			    }));
			 	return true;
			 }
		};
		shadowfoot.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (shadowfoot.getWidth() / 2) - 45, camera.getWidth() / 2, camera.getWidth() / 2 + 21));
		shadowfoot.setScale(0.8f);
		
		// Same selection pattern; its flag is isProBandit.
		proBandit = new AnimatedSprite(0, 0, resourcesManager.proBanditRunningAnimation_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) 
			{
			    engine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			    {
			          public void onTimePassed(final TimerHandler pTimerHandler) 
			         {
			                engine.unregisterUpdateHandler(pTimerHandler);
			                isProBandit = true;
			                isShadowfootPicked = false;
			                isPixelPickpocketPicked = false;
			                isPumpkinBanditPicked = false;
			                isStandardBanditPicked = false;
			                isMasterBanditPicked = false;
			                
			                proBandit.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.8f, 0.85f), new ScaleModifier(0.25f, 0.85f, 0.8f)))); 
			                pixelPickpocket.clearEntityModifiers();
			                standardBandit.clearEntityModifiers();
			                pumpkinBandit.clearEntityModifiers();
			                shadowfoot.clearEntityModifiers();
			                masterThief.clearEntityModifiers();
			          }
			    }));
			 	return true;
			 }
		};
		proBandit.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (proBandit.getWidth() / 2) + 30, camera.getWidth() / 2, camera.getWidth() / 2 + 21));
		proBandit.setScale(0.8f);
		
		// Same selection pattern, with the master thief flag set.
		masterThief = new AnimatedSprite(0, 0, resourcesManager.masterThiefRunningAnimation_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) 
			{
			    engine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() 
			    {
			          public void onTimePassed(final TimerHandler pTimerHandler) 
			         {
			                engine.unregisterUpdateHandler(pTimerHandler);
			                isMasterBanditPicked = true;
			                isProBandit = false;
			                isShadowfootPicked = false;
			                isPixelPickpocketPicked = false;
			                isPumpkinBanditPicked = false;
			                isStandardBanditPicked = false;
			                
			                masterThief.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.8f, 0.85f), new ScaleModifier(0.25f, 0.85f, 0.8f)))); 
			                pixelPickpocket.clearEntityModifiers();
			                standardBandit.clearEntityModifiers();
			                pumpkinBandit.clearEntityModifiers();
			                shadowfoot.clearEntityModifiers();
			                proBandit.clearEntityModifiers();	
			          }
			    }));
			 	return true;
			 }
		};
		masterThief.registerEntityModifier(new MoveModifier(0.5f, -2000, (camera.getWidth() / 2) - (masterThief.getWidth() / 2) - 195, camera.getWidth() / 2, camera.getWidth() / 2 + 100));
		masterThief.setScale(0.8f);
		// Touch areas are registered only after all six sprites exist, because each handler
		// touches the other five.
		allowAccessToUnlockedBandits();
	}
	
	/**
	 * Each bandit is touch-registered on the main scene but attached to profileScene;
	 * hideProfileScene unregisters all six.
	 */
	private void allowAccessToUnlockedBandits() 
	{
		registerTouchArea(standardBandit);	
		profileScene.attachChild(standardBandit);	
		
		registerTouchArea(pumpkinBandit);
		profileScene.attachChild(pumpkinBandit);
		
		registerTouchArea(pixelPickpocket);
		profileScene.attachChild(pixelPickpocket);
		
		registerTouchArea(shadowfoot);
		profileScene.attachChild(shadowfoot);
		
		registerTouchArea(proBandit);
		profileScene.attachChild(proBandit);
		
		registerTouchArea(masterThief);
		profileScene.attachChild(masterThief);
	}
	
	/**
	 * Creates the formatter that getPixelAmmount reuses, so this must run first, as
	 * addStatisticsToProfileScene arranges; "#,###" groups thousands, so 1234567 shows as
	 * 1,234,567 with the locale's separator.
	 */
	public void getHighScoreText()
	{
		formatter = new DecimalFormat("#,###");	
		// The placeholder's length sets how many characters this Text can hold, and later setText
		// strings must fit within it.
		getHighScore = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		getHighScore.setText(formatter.format(GameActivity.oldHighScore));
		// x uses the Text's width after setText, so the number is centred and then shifted 125 px
		// left, at y 170 below the "Personal Best" label at 130.
		getHighScore.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (getHighScore.getWidth() / 2) - 125, 170, 170));
		getHighScore.setScale(0.4f);
		getHighScore.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		profileScene.attachChild(getHighScore);								
	}
	
	public void getPixelAmmount()
	{
		getPixelAmmount = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		// Relies on the formatter built by getHighScoreText; called before it, formatter would
		// still be null.
		getPixelAmmount.setText(formatter.format(GameActivity.pixelAmmount));
		getPixelAmmount.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (getPixelAmmount.getWidth() / 2) - 125, 470, 470));
		getPixelAmmount.setScale(0.4f);
		getPixelAmmount.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		profileScene.attachChild(getPixelAmmount);			
	}
	
	/**
	 * Labels share one style: 0.4 scale, left aligned and light grey (0.8, 0.8, 0.8), while value
	 * texts keep the default colour.
	 */
	public void rankTitleText()
	{
		rank = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		rank.setText("Rank: ");
		rank.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (rank.getWidth() / 2) - 125, 30, 30));
		rank.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		rank.setScale(0.4f);
		rank.setColor(0.8f, 0.8f, 0.8f);
		profileScene.attachChild(rank);		
	}
	
	/**
	 * Laid out at y 330, the same row as the security label; this method doesn't attach the text
	 * to any scene.
	 */
	public void unlockedBanditsText()
	{
		unlockedBandits = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		unlockedBandits.setText("Unlocked Bandits: ");
		unlockedBandits.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (unlockedBandits.getWidth() / 2) - 150, 330, 330));
		unlockedBandits.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		unlockedBandits.setScale(0.4f);
		unlockedBandits.setColor(0.8f, 0.8f, 0.8f);
	}
	
	public void getRankText()
	{
		getRank = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		// Rank is whatever GameActivity holds at creation; the overlay doesn't refresh it while it
		// stays open.
		getRank.setText(String.valueOf(GameActivity.banditRank));
		getRank.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (getRank.getWidth() / 2) - 125, 70, 70));
		getRank.setScale(0.4f);
		// Unlike the other values, the rank text is centre aligned.
		getRank.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		profileScene.attachChild(getRank);		
	}
	
	public void personalBestText()
	{
		personalbest = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		personalbest.setText("Personal Best: ");
		personalbest.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (personalbest.getWidth() / 2) - 125, 130, 130));
		personalbest.setScale(0.4f);
		personalbest.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		personalbest.setColor(0.8f, 0.8f, 0.8f);
		profileScene.attachChild(personalbest);		
	}
	
	public void pixelsStolenText()
	{
		pixelsStolen = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		pixelsStolen.setText("Pixels: ");
		pixelsStolen.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (pixelsStolen.getWidth() / 2) - 125, 430, 430));
		pixelsStolen.setScale(0.4f);
		pixelsStolen.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		pixelsStolen.setColor(0.8f, 0.8f, 0.8f);
		profileScene.attachChild(pixelsStolen);		
	}
	
	public void overallScoreText()
	{
		overallScore = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		overallScore.setText("Overall Score: ");
		overallScore.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (overallScore.getWidth() / 2) - 125, 230, 230));
		overallScore.setScale(0.4f);
		overallScore.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		overallScore.setColor(0.8f, 0.8f, 0.8f);
		profileScene.attachChild(overallScore);		
	}
	
	/**
	 * Replaces the shared formatter with an identical one before formatting the overall score.
	 */
	public void getOverallScoreText()
	{
		formatter = new DecimalFormat("#,###");	
		getOldOverallScore = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		getOldOverallScore.setText(formatter.format(GameActivity.oldOverallScore));
		getOldOverallScore.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (getOldOverallScore.getWidth() / 2) - 125, 270, 270));
		getOldOverallScore.setScale(0.4f);
		getOldOverallScore.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		profileScene.attachChild(getOldOverallScore);			
	}
	
	public void securityLevelText()
	{
		securityLevelReached = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		securityLevelReached.setText("Security Level: ");
		securityLevelReached.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (securityLevelReached.getWidth() / 2) - 125, 330, 330));
		securityLevelReached.setScale(0.4f);
		securityLevelReached.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		securityLevelReached.setColor(0.8f, 0.8f, 0.8f);
		profileScene.attachChild(securityLevelReached);		
	}
	
	/**
	 * Recreates the formatter again; the security level uses the same grouping as the scores.
	 */
	public void getSecurityValueText()
	{	
		formatter = new DecimalFormat("#,###");	
		getOldSecurityValue = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#########################################", vbom); 
		getOldSecurityValue.setText(formatter.format(GameActivity.oldSecurityLevel));
		getOldSecurityValue.registerEntityModifier(new MoveModifier(0.25f, -2000, (camera.getWidth() / 2) - (getOldSecurityValue.getWidth() / 2) - 125, 370, 370));
		getOldSecurityValue.setScale(0.4f);
		getOldSecurityValue.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		profileScene.attachChild(getOldSecurityValue);					
	}
	
	/**
	 * Call order matters only for formatter, which getHighScoreText must create before
	 * getPixelAmmount uses it; the layout pairs each label with a value 40 px lower: rank 30/70,
	 * personal best 130/170, overall 230/270, security 330/370, pixels 430/470.
	 */
	private void addStatisticsToProfileScene()
	{
		getHighScoreText();	
		personalBestText();
		pixelsStolenText();
		getPixelAmmount();
		rankTitleText();
		getRankText();
		unlockedBanditsText();
		overallScoreText();
		getOverallScoreText();
		securityLevelText();
		getSecurityValueText();
	}
		
	/**
	 * Undoes what the profile overlay registered on the main scene: clears the child scene,
	 * unregisters the back button and the six bandits, clears the flag, then re-enables the main
	 * buttons.
	 */
	private void hideProfileScene() 
	{
		ResourcesManager.getInstance().activity.showAds();
		clearChildScene();
		unregisterTouchArea(backButtonProfileScene);
		unregisterTouchArea(standardBandit);
		unregisterTouchArea(pumpkinBandit);
		unregisterTouchArea(pixelPickpocket);
		unregisterTouchArea(shadowfoot);
		unregisterTouchArea(proBandit);
		unregisterTouchArea(masterThief);
		isProfileSceneActive = false;
		reEnableBackgroundButtons();
	}
	
	/**
	 * Follows the same opening sequence as the help and profile overlays.
	 */
	private void createConfirmDeleteProfileScene()
	{
		isConfirmDeleteProfileSceneActive = true;	
		disableBackgroundButtons();
		confirmDeleteProfileScene = new MenuScene(camera);
		confirmDeleteProfileScene.setMenuAnimator(new SlideMenuAnimator());
		confirmDeleteProfileScene.setVisible(true);
	
		if(settingClickTracker == 1)
		{
			hideSettingsMenu();
			hideSettingsIcons();
			settingClickTracker = 0;
		}
		if(settingProfileClickTracker == 1)
		{
			hideSettingsProfileMenu();
			settingProfileClickTracker = 0;
		}
		
		addConfirmDeleteProfileSceneAssets();
		confirmDeleteProfileScene.setBackgroundEnabled(false);
		confirmDeleteProfileScene.setOnMenuItemClickListener(this);
		setChildScene(confirmDeleteProfileScene);
	}
	
	/**
	 * Clears the overlay and unregisters the tick icon; the no button calls
	 * reEnableBackgroundButtons just before calling this.
	 */
	private void hideConfirmDeleteProfileScene() 
	{
		isConfirmDeleteProfileSceneActive = false;
		clearChildScene();
		unregisterTouchArea(tickIcon);
	}
	
	/**
	 * Confirmation overlay elements; delete, blackBoxConfirmDeleteScene and tickIcon stay hidden
	 * until the yes button is pressed.
	 */
	MenuScene confirmDeleteProfileScene;
	Text confirmDeleteMessage, delete, confirmDeleteWarningText, areYouSureYouWantToDeleteProfile;
	Rectangle blackBackgroundConfirmDeleteScene, blackBoxConfirmDeleteScene;
	Sprite tickIcon;
	
	/**
	 * Builds the two-step confirmation: warning texts and yes/no buttons appear at once, while the
	 * final tick appears only after yes.
	 */
	private void addConfirmDeleteProfileSceneAssets()
	{
		blackBackgroundConfirmDeleteScene = new Rectangle(0, 0, 480, 800, vbom);
		blackBackgroundConfirmDeleteScene.setColor(Color.BLACK);
		// Fades from alpha 0 to 0.9 over 0.5 s, covering the menu almost completely.
		blackBackgroundConfirmDeleteScene.registerEntityModifier(new AlphaModifier(0.5f, 0, 0.9f));
		confirmDeleteProfileScene.attachChild(blackBackgroundConfirmDeleteScene);
				
		deleteProfileIconOnScene = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.deleteProfileIcon_region, vbom);
		deleteProfileIconOnScene.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, (camera.getWidth() / 2) - (deleteProfileIconOnScene.getWidth() / 2), 0, 0));
		deleteProfileIconOnScene.setScale(0.8f);
		confirmDeleteProfileScene.attachChild(deleteProfileIconOnScene);
		
		// The three-line placeholder reserves capacity for this text, although it only shows
		// "WARNING!".
		confirmDeleteWarningText = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "############################################\n############################################\n##############################################", vbom); 
		confirmDeleteWarningText.setText("WARNING!");
		confirmDeleteWarningText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		confirmDeleteWarningText.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, (camera.getWidth() / 2) - (confirmDeleteWarningText.getWidth() / 2), 250, 250));
		// Blinks from alpha 1 to 0.5 and back, a 0.7 s cycle repeated forever.
		confirmDeleteWarningText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.35f, 1, 0.5f), new AlphaModifier(0.35f, 0.5f, 1))));
		confirmDeleteWarningText.setColor(Color.RED);
		confirmDeleteProfileScene.attachChild(confirmDeleteWarningText);
		
		confirmDeleteMessage = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "############################################\n############################################\n##############################################", vbom);
		// The embedded newline splits the message into two lines, drawn at 0.35 scale.
		confirmDeleteMessage.setText("Deleting your profile will result in the loss \nof your personal best score and bandit rank!");	
		confirmDeleteMessage.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		confirmDeleteMessage.setColor(Color.WHITE);
		confirmDeleteMessage.setScale(0.35f);
		confirmDeleteMessage.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, (camera.getWidth() / 2) - (confirmDeleteMessage.getWidth() / 2), 300, 300));
		confirmDeleteProfileScene.attachChild(confirmDeleteMessage);
		
		areYouSureYouWantToDeleteProfile = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "############################################\n############################################\n##############################################", vbom); 
		areYouSureYouWantToDeleteProfile.setText("DELETE?");
		areYouSureYouWantToDeleteProfile.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		areYouSureYouWantToDeleteProfile.setScale(0.9f);
		areYouSureYouWantToDeleteProfile.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, (camera.getWidth() / 2) - (areYouSureYouWantToDeleteProfile.getWidth() / 2), 450, 450));
		areYouSureYouWantToDeleteProfile.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.35f, 1, 0.5f), new AlphaModifier(0.35f, 0.5f, 1))));
		areYouSureYouWantToDeleteProfile.setColor(Color.RED);
		confirmDeleteProfileScene.attachChild(areYouSureYouWantToDeleteProfile);
		
		blackBoxConfirmDeleteScene = new Rectangle(0, 0, 380, 100, vbom);
		// The prompt's y is still 0 here because its MoveModifier hasn't run yet, so the box lands
		// at y 650, behind the "Confirm delete?" row at 670.
		blackBoxConfirmDeleteScene.setPosition((camera.getWidth() / 2) - (blackBoxConfirmDeleteScene.getWidth() / 2), areYouSureYouWantToDeleteProfile.getY() + 650);
		blackBoxConfirmDeleteScene.setColor(Color.BLACK);
		blackBoxConfirmDeleteScene.setVisible(false);
		confirmDeleteProfileScene.attachChild(blackBoxConfirmDeleteScene);
		
		delete = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "#################", vbom);			
		delete.setText("Confirm delete?");
		delete.setTextOptions(new TextOptions(HorizontalAlign.LEFT));
		delete.setScale(0.5f);
		delete.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, (camera.getWidth() / 2) - (delete.getWidth() / 2) - 50, 670, 670));
		delete.setColor(Color.WHITE);
		// Hidden until the yes button fades it in.
		delete.setVisible(false);
		confirmDeleteProfileScene.attachChild(delete);

		// Acts only when the finger lifts: it erases all stored user data, unregisters itself so
		// it can't fire again, shows a toast, re-enables the main buttons and closes the overlay.
		tickIcon = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.tickIcon_region, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) 
			{
				if (pSceneTouchEvent.isActionUp()) 
				{	
					// Deletion happens at once on this touch; nothing below undoes it.
					SharedPreferences.deleteAllUserData(activity);
					unregisterTouchArea(tickIcon);
					
					deletingToast("Deleting profile...");
									
					reEnableBackgroundButtons();
					isConfirmDeleteProfileSceneActive = false;
					clearChildScene();
				}
				return true;
			}
		};
		// Ends 130 px right of centre at y 570 (570 plus its initial y of 0), beside the "Confirm
		// delete?" text.
		tickIcon.registerEntityModifier(new MoveModifier(0.25f, tickIcon.getX(), 130 + (camera.getWidth() / 2) - (tickIcon.getWidth() / 2), 570 + tickIcon.getY(), 570 + tickIcon.getY()));
		tickIcon.setScale(0.35f);
		tickIcon.setVisible(false);
		// Registered on the main scene and invisible until yes is pressed; both closing paths
		// unregister it.
		registerTouchArea(tickIcon);
		confirmDeleteProfileScene.attachChild(tickIcon);
		
		// First step of two: it marks itself green and fades in the box, prompt and tick over 0.5
		// s; no data is touched until the tick is pressed.
		yesButtonConfirmDeleteScene = new ButtonSprite(GameConstants.outOfBoundsRender, 0, resourcesManager.yesButton_region, resourcesManager.yesButton_region, vbom,
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();
				swoosh.play();
				yesButtonConfirmDeleteScene.setColor(Color.GREEN);
				blackBoxConfirmDeleteScene.setVisible(true);
				blackBoxConfirmDeleteScene.registerEntityModifier(new AlphaModifier(0.5f, 0, 0.8f));
				delete.setVisible(true);
				delete.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));			
				tickIcon.setVisible(true);
				tickIcon.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
			}	
		});
		// The yes button sits 100 px left of centre and the no button 100 px right, both at y 550.
		yesButtonConfirmDeleteScene.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, (camera.getWidth() / 2) - (yesButtonConfirmDeleteScene.getWidth() / 2) - 100, 550, 550));
		yesButtonConfirmDeleteScene.setScale(0.7f);
		confirmDeleteProfileScene.registerTouchArea(yesButtonConfirmDeleteScene);
		confirmDeleteProfileScene.attachChild(yesButtonConfirmDeleteScene);
			
		// Cancels without deleting: re-enables the main buttons, tints itself red and closes the
		// overlay.
		noButtonConfirmDeleteScene = new ButtonSprite(GameConstants.outOfBoundsRender, 0, resourcesManager.noButton_region, resourcesManager.noButton_region, vbom,
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();
				reEnableBackgroundButtons();
				noButtonConfirmDeleteScene.setColor(Color.RED);
				hideConfirmDeleteProfileScene();
			}
		});			
		noButtonConfirmDeleteScene.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, (camera.getWidth() / 2) - (noButtonConfirmDeleteScene.getWidth() / 2) + 100, 550, 550));
		noButtonConfirmDeleteScene.setScale(0.7f);
		confirmDeleteProfileScene.registerTouchArea(noButtonConfirmDeleteScene);
		confirmDeleteProfileScene.attachChild(noButtonConfirmDeleteScene);
	}

	/**
	 * Android toasts must be shown from the UI thread, so the message is posted there from the
	 * engine's thread.
	 */
	public void deletingToast(final String msg) 
	{
		activity.runOnUiThread(new Runnable() 
		{
	    	public void run() 
	    	{
	    		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();			
	    	}
		});
	}
	
	/**
	 * Clears the flag, removes the overlay, re-enables the main buttons and shows ads again.
	 */
	private void hideHelpChildScene() 
	{
		isHelpSceneActive = false;
		clearChildScene();
		reEnableBackgroundButtons();
		ResourcesManager.getInstance().activity.showAds();
	}
	
    /**
     * Slides from wherever the bar is to x 200; its starting and hidden position is x 300.
     */
    private void createSettingsMenu()
    {
    	settingsMenuBar.registerEntityModifier(new MoveModifier(0.25f, settingsMenuBar.getX(), 200, settingsMenuBar.getY(), settingsMenuBar.getY()));
    }
    
    private void hideSettingsMenu()
    {
    	// Always starts the slide at x 200, so calling it while the bar is still closed would make
    	// it jump there first.
    	settingsMenuBar.registerEntityModifier(new MoveModifier(0.25f, 200, 300, settingsMenuBar.getY(), settingsMenuBar.getY()));
    }
    
    private void createSettingsProfileMenu()
    {
    	// Slides from its start at x -300 to -180, and fades the glow around the profile icon from
    	// its current alpha to 0 over 1 s.
    	settingsMenuBarProfile.registerEntityModifier(new MoveModifier(0.25f, settingsMenuBarProfile.getX(), -180, settingsMenuBarProfile.getY(), settingsMenuBarProfile.getY()));
    	glowAroundProfileSettings.clearEntityModifiers();
    	glowAroundProfileSettings.registerEntityModifier(new AlphaModifier(1, glowAroundProfileSettings.getAlpha(), 0));	
    	createProfileSettingsIcons();
    }
    
    private void hideSettingsProfileMenu()
    {
    	// Slides back to x -300; the glow pulse resumes 0.25 s later, once the slide is done.
    	settingsMenuBarProfile.registerEntityModifier(new MoveModifier(0.25f, settingsMenuBarProfile.getX(), -300, settingsMenuBarProfile.getY(), settingsMenuBarProfile.getY()));
    	hideProfileSettingsIcons();
    	// This timer is never reset, so it fires once and adds a single pulse loop.
    	engine.registerUpdateHandler(new TimerHandler(0.25f, new ITimerCallback() 
    	{
    	    public void onTimePassed(final TimerHandler pTimerHandler) 
    	    {
    	    	 glowAroundProfileSettings.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0.25f), new AlphaModifier(1, 0.25f, 1))));
    	    }
    	}));
    }
    
    /**
     * The on and off sprites of each toggle slide to the same x (music 314, sound 364, both at y
     * 630), so visibility alone decides which one the player sees.
     */
    private void createSettingsIcon()
    {
    	toggleMusicButtonOn.registerEntityModifier(new MoveModifier(0.25f, 1000, 314, 630, 630));
    	toggleSoundButtonOn.registerEntityModifier(new MoveModifier(0.25f, 1000, 364, 630, 630));
    	toggleMusicButtonOff.registerEntityModifier(new MoveModifier(0.25f, 1000, 314, 630, 630));
    	toggleSoundButtonOff.registerEntityModifier(new MoveModifier(0.25f, 1000, 364, 630, 630));
     	
    	glowAroundSettings.clearEntityModifiers();
    	glowAroundSettings.registerEntityModifier(new AlphaModifier(1, glowAroundSettings.getAlpha(), 0));
    	// After 0.21 s, the static audio flags choose exactly one visible sprite per toggle.
    	engine.registerUpdateHandler(new TimerHandler(0.21f, new ITimerCallback() 
    	{
    	    public void onTimePassed(final TimerHandler pTimerHandler) 
    	    {
    	    	if(isMusicEnabled)
    	    	{
    	    		toggleMusicButtonOn.setVisible(true);
    	     		toggleMusicButtonOff.setVisible(false);
        	    }
    	    	if(!isMusicEnabled)
    	    	{
    	    		toggleMusicButtonOn.setVisible(false);
    	     		toggleMusicButtonOff.setVisible(true);
    	    	}
    	    	if(isSoundEnabled)
    	    	{
    	    		toggleSoundButtonOn.setVisible(true);
    	     		toggleSoundButtonOff.setVisible(false);
        	    }
    	    	if(!isSoundEnabled)
    	    	{
    	    		toggleSoundButtonOn.setVisible(false);
    	    		toggleSoundButtonOff.setVisible(true); 
    	    	}
    	    }
    	}));	
    }
    
    /**
     * Slides all four icons to x 1000; they turn invisible after 0.05 s, and the glow pulse
     * resumes after 0.25 s.
     */
    private void hideSettingsIcons()
    {
    	toggleMusicButtonOn.registerEntityModifier(new MoveModifier(0.25f, 314, 1000, 630, 630));
    	toggleSoundButtonOn.registerEntityModifier(new MoveModifier(0.25f, 364, 1000, 630, 630));
    	toggleMusicButtonOff.registerEntityModifier(new MoveModifier(0.25f, 314, 1000, 630, 630));
    	toggleSoundButtonOff.registerEntityModifier(new MoveModifier(0.25f, 364, 1000, 630, 630));
    	
    	engine.registerUpdateHandler(new TimerHandler(0.05f, new ITimerCallback() 
    	{
    	    public void onTimePassed(final TimerHandler pTimerHandler) 
    	    {
    	    	toggleMusicButtonOn.setVisible(false);
    	    	toggleSoundButtonOn.setVisible(false);
    	    	toggleMusicButtonOff.setVisible(false);
    	    	toggleSoundButtonOff.setVisible(false);
    	    }
    	}));
		
    	engine.registerUpdateHandler(new TimerHandler(0.25f, new ITimerCallback() 
    	{
    	    public void onTimePassed(final TimerHandler pTimerHandler) 
    	    {
    	    	glowAroundSettings.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 1, 0.25f), new AlphaModifier(1, 0.25f, 1))));
    	    }
    	}));
    }
    
    /**
     * Slide in from off-screen to x -35 (stats) and 22.5 (delete) at y 537;
     * hideProfileSettingsIcons reverses the same path.
     */
    private void createProfileSettingsIcons()
    {
    	statsIcon.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, -35, 537, 537));
    	deleteProfileIcon.registerEntityModifier(new MoveModifier(0.25f, GameConstants.outOfBoundsRender, 22.5f, 537, 537));
    }
    
    private void hideProfileSettingsIcons()
    {
    	statsIcon.registerEntityModifier(new MoveModifier(0.25f, -35, GameConstants.outOfBoundsRender, 537, 537));
    	deleteProfileIcon.registerEntityModifier(new MoveModifier(0.25f, 22.5f, GameConstants.outOfBoundsRender, 537, 537));
    }


	/**
	 * Does nothing unless an overlay flag is already set, so callers must set their flag first.
	 */
	private void disableBackgroundButtons() 
	{
		if(isHelpSceneActive || isExitDialogActive || isProfileSceneActive || isConfirmDeleteProfileSceneActive)
		{
			playButton.setEnabled(false);
			helpButton.setEnabled(false);
			quitButton.setEnabled(false);
			settingsButton.setEnabled(false);
			// profileIcon and the two profile icons are switched off by removing their touch
			// areas, while the four main buttons are disabled instead.
			unregisterTouchArea(profileIcon);
			unregisterTouchArea(statsIcon);
			unregisterTouchArea(deleteProfileIcon);
		}	
	}
	
	/**
	 * Unconditional counterpart of disableBackgroundButtons, restoring the buttons and the three
	 * touch areas.
	 */
	private void reEnableBackgroundButtons()
	{
		playButton.setEnabled(true);
		helpButton.setEnabled(true);
		quitButton.setEnabled(true);
		settingsButton.setEnabled(true);
		registerTouchArea(profileIcon);
		registerTouchArea(statsIcon);
		registerTouchArea(deleteProfileIcon);
	}
	
	/**
	 * A 396×80 black bar slides from x 2000 to 42 at y 30; the title slides in above it and pulses
	 * between scale 1 and 0.88, a 1 s cycle.
	 */
	private void addHelpTitleEntityModifiers()
	{
		blackBarOnHelpScene2 = new Rectangle(200, 0, 396, 80, vbom);
		blackBarOnHelpScene2.setColor(Color.BLACK);
		blackBarOnHelpScene2.setAlpha(0.65f);

		blackBarOnHelpScene2.registerEntityModifier(new MoveModifier(0.25f, 2000, 42, 30, 30));
		
		helpTitle = new Sprite(0, 0, resourcesManager.helpTitle_region, vbom);
		helpTitle.registerEntityModifier(new MoveModifier(0.25f, 2000, (camera.getWidth() / 2) - 185, -120, -120));
		helpTitle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.88f), new ScaleModifier(0.5f, 0.88f, 1))));	
		helpChildScene.attachChild(blackBarOnHelpScene2);
		helpChildScene.attachChild(helpTitle);
	}
	
	private void addSubMenuBackground()
	{
		helpMenuBar1 = new Sprite(300, -25, resourcesManager.helpMenuBar, vbom);
		// Slides the first panel from x 300 to 50; the second starts from the same x 300 and stops
		// at 150.
		helpMenuBar1.registerEntityModifier(new MoveModifier(0.25f, helpMenuBar1.getX(), 50, helpMenuBar1.getY(), helpMenuBar1.getY()));
		helpMenuBar1.setScale(1);
		helpMenuBar1.setCullingEnabled(true);
		helpChildScene.attachChild(helpMenuBar1);
				
		helpMenuBar2 = new Sprite(300, 340, resourcesManager.helpMenuBar, vbom);
		helpMenuBar2.registerEntityModifier(new MoveModifier(0.25f, helpMenuBar1.getX(), 150, helpMenuBar2.getY(), helpMenuBar2.getY()));
		helpMenuBar2.setScale(1);
		helpMenuBar2.setCullingEnabled(true);
		helpMenuBar2.setHeight(450);
		helpChildScene.attachChild(helpMenuBar2);
	}
	
	/**
	 * Attach order sets the drawing order: panels first, then title, contents, bottom bars, and
	 * the back button last on top.
	 */
	private void addHelpSceneAssets()
	{
		addSubMenuBackground();
		
		addHelpTitleEntityModifiers();

		/* Help Contents */
		platformOnHelpScene = new Sprite(0, 0, resourcesManager.platform_region, vbom);
		platformOnHelpScene.setScale(0.075f);
		// Shrunk to 7.5% and placed at x -345, y 83 as the platform illustration.
		platformOnHelpScene.registerEntityModifier(new MoveModifier(0.25f, 2000, -345, 83, 83));
		platformOnHelpScene.setCullingEnabled(true);
		helpChildScene.attachChild(platformOnHelpScene);
		
		addHelpContents();
			
		// The same grey 480×80 bar as on the profile overlay, at the same position.
		blackBarOnProfileScene2 = new Rectangle(0, 0, 480, 80, vbom);
		blackBarOnProfileScene2.setPosition(camera.getWidth() / 2 - blackBarOnProfileScene2.getWidth() / 2, camera.getHeight() / 2 - blackBarOnProfileScene2.getHeight() / 2 + 264);
		blackBarOnProfileScene2.setColor(0.5f, 0.5f, 0.5f);
		blackBarOnProfileScene2.setAlpha(0.75f);
		helpChildScene.attachChild(blackBarOnProfileScene2);
		
		backButton = new ButtonSprite(0, 0, resourcesManager.backButtonClicked_region, resourcesManager.backButtonClicked_region, vbom,
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				hideHelpChildScene();
				buttonClick.play();
			}
		});
		backButton.registerEntityModifier(new MoveModifier(0.25f, 2000, (camera.getWidth() / 2) - (backButton.getWidth() / 2), 625, 625));
		backButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.25f, 0.7f, 0.8f), new ScaleModifier(0.25f, 0.8f, 0.7f))));
		backButton.setScale(0.7f);
		backButton.setColor(Color.GREEN);
		backButton.setCullingEnabled(true);
		
		blackBarOnHelpScene = new Rectangle(200, 685, 396, 80, vbom);
		blackBarOnHelpScene.setColor(Color.BLACK);
		blackBarOnHelpScene.setAlpha(0.65f);
		blackBarOnHelpScene.registerEntityModifier(new MoveModifier(0.25f, 2000, 42, 685, 685));
		helpChildScene.attachChild(blackBarOnHelpScene);
		
		// The back button and contactUs are registered on helpChildScene itself, so the help
		// overlay needs no touch-area cleanup when it closes.
		helpChildScene.registerTouchArea(backButton);
		helpChildScene.attachChild(backButton);
		// The touch area hit on action down keeps receiving that touch's later events.
		helpChildScene.setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	private void addHelpContents()
	{
		androidDevice = new Sprite(0, 0, resourcesManager.androidDevice_region, vbom);
		androidDevice.setScale(0.3f); 
		androidDevice.registerEntityModifier(new MoveModifier(0.25f, 2000, -30, -80, -80));				
		// Rocks 0 → -10 → 0 → 10 → 0 degrees in four 0.25 s steps, one full rock each second.
		androidDevice.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.25f, 0, -10), new RotationModifier(0.25f, -10, 0),
		new RotationModifier(0.25f, 0, 10), new RotationModifier(0.25f, 10, 0))));
		androidDevice.setCullingEnabled(true);
		helpChildScene.attachChild(androidDevice);
	
		handTapping = new Sprite(0, 0, resourcesManager.handTapping_region, vbom);
		handTapping.registerEntityModifier(new MoveModifier(0.25f, 2000, -20, 60, 60));				
		// A single-step loop: shrinks from 0.5 to 0.4 over 0.5 s, then restarts from 0.5.
		handTapping.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.5f, 0.4f))));
		handTapping.setCullingEnabled(true);
		helpChildScene.attachChild(handTapping);
		
		tiltDeviceInfo = new Sprite(0, 0, resourcesManager.tiltDeviceInfo_region, vbom);
		tiltDeviceInfo.setScale(0.5f); 
		// androidDevice hasn't moved yet because its modifier runs on later updates, so this lands
		// at x 140, y -80.
		tiltDeviceInfo.registerEntityModifier(new MoveModifier(0.25f, 2000, androidDevice.getX() + 140, androidDevice.getY() - 80, androidDevice.getY() - 80));  
		tiltDeviceInfo.setCullingEnabled(true);
		helpChildScene.attachChild(tiltDeviceInfo);
		
		tapPlatformsInfo = new Sprite(0, 0, resourcesManager.tapPlatformsAndRocketsInfo_region, vbom);
		tapPlatformsInfo.setScale(0.55f); 
		// Likewise handTapping is still at (0, 0), so this lands at x 140, y 60.
		tapPlatformsInfo.registerEntityModifier(new MoveModifier(0.25f, 2000, handTapping.getX() + 140, handTapping.getY() + 60, handTapping.getY() + 60));  
		tapPlatformsInfo.setCullingEnabled(true);
		helpChildScene.attachChild(tapPlatformsInfo);
	
		foundAProblemTitle = new Sprite(0, 0, resourcesManager.foundAProblemTitle_region, vbom);
		foundAProblemTitle.setScale(0.5f); 
		foundAProblemTitle.registerEntityModifier(new MoveModifier(0.25f, 2000, (camera.getWidth() / 2) - (foundAProblemTitle.getWidth() / 2) + 90, (camera.getHeight() / 2) - (foundAProblemTitle.getHeight() / 2) - 4, 
		(camera.getHeight() / 2) - (foundAProblemTitle.getHeight() / 2) - 4));
		helpChildScene.attachChild(foundAProblemTitle);
		
		submitBugInfo = new Text(GameConstants.outOfBoundsRender, 0, resourcesManager.font, "##############################################################################################################################################################################################################################################", vbom); 
		submitBugInfo.setText("Submitting problems you find\n result in a better quality game!");
		// Slides in from the right while rising 80 px, from centre + 115 to centre + 35.
		submitBugInfo.registerEntityModifier(new MoveModifier(0.25f, 2000, (camera.getWidth() / 2) - (submitBugInfo.getWidth() / 2) + 90, (camera.getHeight() / 2) - (submitBugInfo.getHeight() / 2) + 115, 
		(camera.getHeight() / 2) - (submitBugInfo.getHeight() / 2) + 35));
		submitBugInfo.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		submitBugInfo.setScale(0.3f);
		helpChildScene.attachChild(submitBugInfo);
		
		contactUs = new ButtonSprite(0, 0, resourcesManager.contactUsButtonUnclicked_region, resourcesManager.contactUsButtonClicked_region, vbom,
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();
				swoosh.play();
	
				// Opens the studio's enquiry web page through the activity.
				ResourcesManager.getInstance().activity.openWebURL("http://www.game-studio.example/pixel-bandit-enquiries.html"); 			
			}	
		});
		contactUs.registerEntityModifier(new MoveModifier(0.25f, 2000, (camera.getWidth() / 2) - (contactUs.getWidth() / 2) + 90, (camera.getHeight() / 2) - (contactUs.getHeight() / 2) + 100, 
		(camera.getHeight() / 2) - (contactUs.getHeight() / 2) + 100)); 
		contactUs.setScale(0.7f);
		helpChildScene.registerTouchArea(contactUs);
		helpChildScene.attachChild(contactUs);
	}
	
	/**
	 * Swaps which music sprite is shown and touchable, records the choice in the static flag, and
	 * mutes all music through the master volume.
	 */
	private void disableMusic()
	{
		toggleMusicButtonOn.setVisible(false);
		toggleMusicButtonOff.setVisible(true);
		unregisterTouchArea(toggleMusicButtonOn);
		registerTouchArea(toggleMusicButtonOff);
		isMusicEnabled = false;
		engine.getMusicManager().setMasterVolume(0);
	}
	
	/**
	 * Restores the music master volume to 1 and makes the "on" sprite the touchable one again.
	 */
	private void enableMusic()
	{
		toggleMusicButtonOn.setVisible(true);
		toggleMusicButtonOff.setVisible(false);
		registerTouchArea(toggleMusicButtonOn);
		unregisterTouchArea(toggleMusicButtonOff);
		isMusicEnabled = true;
		engine.getMusicManager().setMasterVolume(1);
	}
	
	/**
	 * Same swap for sound effects; the master volume of 0 silences buttonClick and swoosh too.
	 */
	private void disableSound()
	{
		toggleSoundButtonOn.setVisible(false);
		toggleSoundButtonOff.setVisible(true);
		unregisterTouchArea(toggleSoundButtonOn);
		registerTouchArea(toggleSoundButtonOff);
		isSoundEnabled = false;
		engine.getSoundManager().setMasterVolume(0);
	}
	
	/**
	 * Restores sound effects to full master volume.
	 */
	private void enableSound()
	{
		toggleSoundButtonOn.setVisible(true);
		toggleSoundButtonOff.setVisible(false);
		registerTouchArea(toggleSoundButtonOn);
		unregisterTouchArea(toggleSoundButtonOff);
		isSoundEnabled = true;
		engine.getSoundManager().setMasterVolume(1);
	}
	
	private void createMainMenuButtons() 
	{
		// Positioned from the camera size; with a 480×800 camera it starts at (50, 330), help at
		// (50, 430) and quit at (50, 530).
		playButton = new ButtonSprite(camera.getWidth() / 2 - 190, (camera.getHeight() / 2) - 70, resourcesManager.playButton_region, resourcesManager.playButtonClicked_region, vbom, 
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// The game screen is created before the menu is unloaded; the click sound plays,
				// the menu music stops and ads are hidden.
				SceneManager.getInstance().createGameScreen(engine);
			    SceneManager.getInstance().unloadMenuScene();
			    buttonClick.play();
			    menuMusic.stop();
				ResourcesManager.getInstance().activity.hideAds();
			}
		});
		registerTouchArea(playButton);
		attachChild(playButton);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		playButton.setScale(0.9f);
		playButton.setAlpha(1);
			
		helpButton = new ButtonSprite(playButton.getX(), playButton.getY() + 100, resourcesManager.helpButton_region, resourcesManager.helpButtonClicked_region, vbom, 
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				createHelpChildScene();
				buttonClick.play();
				swoosh.play();
			}
		});
		registerTouchArea(helpButton);
		attachChild(helpButton);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		helpButton.setScale(0.9f);
		helpButton.setAlpha(1);
		
		quitButton = new ButtonSprite(playButton.getX(), helpButton.getY() + 100, resourcesManager.quitButton_region, resourcesManager.quitButtonClicked_region, vbom,
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();				
				// Ends the whole process immediately.
				System.exit(0); 
			}
		});
		registerTouchArea(quitButton);
		attachChild(quitButton);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		quitButton.setScale(0.9f);
		quitButton.setAlpha(1);
		
		/* Settings Menu */
		toggleMusicButtonOn = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.musicButtonOn_region, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) 
			{
				// Reacts only when the finger lifts, and returns true for every event, so the
				// touch goes no further.
				if (pSceneTouchEvent.isActionUp()) 
				{	
					disableMusic();
				}		
				return true;
			}	
		};
		toggleMusicButtonOn.setScale(0.7f);
		registerTouchArea(toggleMusicButtonOn);
		toggleMusicButtonOn.setVisible(false);
		// Pulses from 0.6 to 0.7 and back every 0.2 s while rocking 0 → -5 → 0 degrees; the sound
		// "on" sprite gets the same pair.
		toggleMusicButtonOn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.6f, 0.7f), new ScaleModifier(0.1f, 0.7f, 0.6f))));
		toggleMusicButtonOn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.1f, 0, -5), new RotationModifier(0.1f, -5, 0))));
		toggleMusicButtonOn.setCullingEnabled(true);
		
		// The "off" sprites have no animation.
		toggleMusicButtonOff = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.musicButtonOff_region, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) 
			{
				if (pSceneTouchEvent.isActionUp()) 
				{	
					enableMusic();
				}		
				return true;
			}	
		};
		toggleMusicButtonOff.setScale(0.7f);
		toggleMusicButtonOff.setCullingEnabled(true);
		registerTouchArea(toggleMusicButtonOff);
		toggleMusicButtonOff.setVisible(false);
		
		toggleSoundButtonOn = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.soundButtonOn_region, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) 
			{
				if (pSceneTouchEvent.isActionUp()) 
				{	
					disableSound();
				}		
				return true;
			}	
		};
		toggleSoundButtonOn.setScale(0.7f);
		toggleSoundButtonOn.setVisible(false);
		toggleSoundButtonOn.setCullingEnabled(true);
		registerTouchArea(toggleSoundButtonOn);
		toggleSoundButtonOn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.6f, 0.7f), new ScaleModifier(0.1f, 0.7f, 0.6f))));
		toggleSoundButtonOn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.1f, 0, -5), new RotationModifier(0.1f, -5, 0))));
	
		toggleSoundButtonOff = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.soundButtonOff_region, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) 
			{
				if (pSceneTouchEvent.isActionUp()) 
				{	
					enableSound();
				}		
				return true;
			}	
		};
		toggleSoundButtonOff.setScale(0.7f);
		toggleSoundButtonOff.setVisible(false);
		toggleSoundButtonOff.setCullingEnabled(true);
		registerTouchArea(toggleSoundButtonOff);
		
		// Glow behind the settings button, pulsing alpha from 0.8 to 0.25 and back over 2 s;
		// createSettingsIcon and hideSettingsIcons replace this loop.
		glowAroundSettings = new Sprite(100, 320, resourcesManager.glowAroundSettings_region, vbom);
		glowAroundSettings.setScale(0.3f); 
		glowAroundSettings.setAlpha(1);
		glowAroundSettings.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 0.8f, 0.25f), new AlphaModifier(1, 0.25f, 0.8f))));
		glowAroundSettings.setCullingEnabled(true);
		attachChild(glowAroundSettings);
		
		// Starts at x 300, the closed position that hideSettingsMenu returns it to.
		settingsMenuBar = new Sprite(300, 205, resourcesManager.settingMenuBar_region, vbom);
		settingsMenuBar.setScale(0.6f);
		settingsMenuBar.setCullingEnabled(true);
		attachChild(settingsMenuBar);
		
		// Matching glow on the left side for the profile icon, at x -315.
		glowAroundProfileSettings = new Sprite(-315, 320, resourcesManager.glowAroundSettings_region, vbom);
		glowAroundProfileSettings.setScale(0.3f); 
		glowAroundProfileSettings.setAlpha(1);
		glowAroundProfileSettings.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1, 0.8f, 0.25f), new AlphaModifier(1, 0.25f, 0.8f))));
		glowAroundProfileSettings.setCullingEnabled(true);
		attachChild(glowAroundProfileSettings);
		
		settingsButton = new ButtonSprite(camera.getWidth() / 2 + 173, camera.getHeight() / 2 + 230, resourcesManager.settingsButton_region, resourcesManager.settingsButton_region, vbom, 
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();
				swoosh.play();
				// The tracker changes only when the 0.15 s timer fires, so the second if below
				// still sees 0 during the same click and doesn't close the bar just opened.
				if(settingClickTracker == 0)
				{
					createSettingsMenu();
					createSettingsIcon();
					settingsButton.registerEntityModifier(new RotationModifier(0.25f, 0f, -360f));
					// Disabled until the timer fires, so a second tap can't arrive while the
					// tracker is between states.
					settingsButton.setEnabled(false);
					engine.registerUpdateHandler(new TimerHandler(0.15f, new ITimerCallback() 
			    	{
			    	    public void onTimePassed(final TimerHandler pTimerHandler) 
			    	    {
			    	    	engine.unregisterUpdateHandler(pTimerHandler);
			    	    	settingClickTracker = 1;
			    	    	settingsButton.setEnabled(true);
			    	    }
			    	}));
				}
				// Closing path, mirroring the opening path: the rotation turns the other way and
				// the same 0.15 s lock applies.
				if(settingClickTracker == 1)
				{
					hideSettingsMenu();
					hideSettingsIcons();
					settingsButton.registerEntityModifier(new RotationModifier(0.25f, 0f, 360f));
					settingsButton.setEnabled(false);
					
					engine.registerUpdateHandler(new TimerHandler(0.15f, new ITimerCallback() 
			    	{
			    	    public void onTimePassed(final TimerHandler pTimerHandler) 
			    	    {
			    	    	engine.unregisterUpdateHandler(pTimerHandler);
			    	    	settingClickTracker = 0;
			    	    	settingsButton.setEnabled(true);
			    	    }
			    	}));
				}
			}
		});
		settingsButton.setScale(0.5f);
		settingsButton.setCullingEnabled(true);
		registerTouchArea(settingsButton);
		
		// Sits 120 px below the settings bar (y 325 for a bar at 205), turned 180 degrees,
		// starting hidden at x -300.
		settingsMenuBarProfile = new Sprite(-300, settingsMenuBar.getY() + 120, resourcesManager.settingMenuBar_region, vbom);
		settingsMenuBarProfile.setScale(0.6f);
		settingsMenuBarProfile.setRotation(-180);
		settingsMenuBarProfile.setCullingEnabled(true);
		attachChild(settingsMenuBarProfile);
		
		profileIcon = new ButtonSprite(camera.getWidth() / 2 - 335, camera.getHeight() / 2 + 137, resourcesManager.profileIcon_region, resourcesManager.profileIcon_region, vbom, 
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();
				swoosh.play(); 
				// As with the settings button, the tracker flips only after 0.15 s, so one tap
				// either opens or closes, never both; this button isn't disabled during the wait.
				if(settingProfileClickTracker == 0)
				{
					createSettingsProfileMenu();	
					engine.registerUpdateHandler(new TimerHandler(0.15f, new ITimerCallback() 
			    	{
			    	    public void onTimePassed(final TimerHandler pTimerHandler) 
			    	    {
			    	    	engine.unregisterUpdateHandler(pTimerHandler);
			    	    	settingProfileClickTracker = 1;
			    	    }
			    	}));	
				}
				if(settingProfileClickTracker == 1)
				{
					hideSettingsProfileMenu();
					engine.registerUpdateHandler(new TimerHandler(0.15f, new ITimerCallback() 
			    	{
			    	    public void onTimePassed(final TimerHandler pTimerHandler) 
			    	    {
			    	    	engine.unregisterUpdateHandler(pTimerHandler);
			    	    	settingProfileClickTracker = 0;
			    	    }
			    	}));	
				}
			}
		});
		profileIcon.setScale(0.18f);
		profileIcon.setCullingEnabled(true);
		registerTouchArea(profileIcon);
		attachChild(profileIcon);
		
		// A plain sprite with its own touch handler; opening the statistics overlay happens when
		// the finger lifts.
		statsIcon = new Sprite(GameConstants.outOfBoundsRender, 0, resourcesManager.statsIcon_region, vbom)
		{
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pX, final float pY) 
			{
				if (pSceneTouchEvent.isActionUp()) 
				{
					buttonClick.play();
					createProfileScene();
				}
				return true;
			}
		};
		// Pulses between scale 0.17 and 0.18 and rocks 0 → -5 → 0 degrees, each step 0.1 s.
		statsIcon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 0.17f, 0.18f), new ScaleModifier(0.1f, 0.18f, 0.17f))));
		statsIcon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.1f, 0, -5), new RotationModifier(0.1f, -5, 0))));
		statsIcon.setScale(0.18f);
		statsIcon.setCullingEnabled(true);
		registerTouchArea(statsIcon);
		attachChild(statsIcon);
		
		deleteProfileIcon = new ButtonSprite(GameConstants.outOfBoundsRender, 0, resourcesManager.deleteProfileIcon_region, resourcesManager.deleteProfileIconClicked_region, vbom,
		new ButtonSprite.OnClickListener() 
		{
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				buttonClick.play();
				swoosh.play();
				createConfirmDeleteProfileScene();
			}
		});
		deleteProfileIcon.setScale(0.18f);
		deleteProfileIcon.setCullingEnabled(true);
		registerTouchArea(deleteProfileIcon);
		attachChild(deleteProfileIcon);
				
		// These go on last so they draw above the slide-out bars and glows attached earlier.
		attachChild(settingsButton);
		attachChild(toggleMusicButtonOn);
		attachChild(toggleSoundButtonOn);
		attachChild(toggleMusicButtonOff);
		attachChild(toggleSoundButtonOff);
			
		this.setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		// The back key does nothing while any overlay is open.
		if (!isExitDialogActive && !isHelpSceneActive && !isProfileSceneActive && !isConfirmDeleteProfileSceneActive) 
		{			
			// Android dialogs must be built on the UI thread, so the dialog is posted there.
			activity.runOnUiThread(new Runnable() 
			{
		    	public void run() 
		    	{
		    		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		    		alert.setTitle("Having fun?"); 
		    		alert.setMessage("If you have a few seconds spare, please rate the game on the app store. Rating the game results in a better quality game and continued development.");
					alert.setPositiveButton("Rate Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Opens the game's market listing through the activity; the app
								// keeps running.
								ResourcesManager.getInstance().activity.openAppOnMarket();					
							}
						});
					alert.setNegativeButton("No Thanks",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Declining ends the process.
								System.exit(0); 
							}
						});
					alert.show();
		    	}
	        });
		}	
	}

	@Override
	public SceneManager.SceneType getSceneType() 
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	/**
	 * Nothing is released when the scene is disposed.
	 */
	@Override
	public void disposeScene() 
	{
		
	}

	/**
	 * Returns false, so no menu item click is ever reported as handled.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
	{
		return false;
	}
	
	private void createBackground() 
	{
		Sprite PixelBanditLogo = new Sprite(0, 24, resourcesManager.menu_background_region, vbom);
		// A one-off 1 s zoom from scale 2 to 1 is registered alongside an endless pulse between
		// 0.9 and 0.88.
		PixelBanditLogo.registerEntityModifier(new ScaleModifier(1, 2, 1));
		PixelBanditLogo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.9f, 0.88f), new ScaleModifier(0.5f, 0.88f, 0.9f))));
		PixelBanditLogo.setScale(0.9f);
		
		Sprite colorBG = new Sprite(0, 0,  resourcesManager.colorBG_region, vbom);
			
		/* Initialize the background pixel particle systems. */		
		addRedParticles();
		addBlueParticles();
		addGreenParticles();
	
		// Drawn bottom to top: colour background, dimming overlay, the three particle systems, the
		// character, then the logo.
		attachChild(colorBG);
		createBlackBackgroundOverlay();
		attachChild(particleSystem);
		attachChild(particleSystem2);
		attachChild(particleSystem3);
		createPixelBanditMenuCharacter();
		attachChild(PixelBanditLogo);
	}
	
	private void addRedParticles() 
	{
		// Emits within an ellipse centred at (220, 0) with radii 480 × 800, so pixels spawn across
		// and above the screen; the system holds up to 20 particles.
		particleSystem = new BatchedPseudoSpriteParticleSystem(new CircleParticleEmitter(220, 0, 480, 800), 20, 19, 20, ResourcesManager.getInstance().redPixel_region, vbom);
		// Additive blending: each pixel brightens what lies behind it instead of covering it.
		particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		// Every particle starts drifting straight down at 10 px/s; the next line adds a downward
		// acceleration between 0 and 1 px/s².
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(0, 0, 10, 10));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<>(0, 0, 0, 1));
		// Particles live 20 s: 10 × 20 = 200 px of drift, plus up to ½ × 1 × 20² = 200 px from
		// acceleration, so up to 400 px of fall in total.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(20));
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(0.25f, 0.25f)); 	
	  	// The whole system is drawn at 10% alpha, keeping the effect faint.
	  	particleSystem.setAlpha(0.1f);
		particleSystem.setCullingEnabled(true);
	}
	
	private void addBlueParticles()
	{
		// Same settings as the red system, differing only in texture.
		particleSystem2 = new BatchedPseudoSpriteParticleSystem(new CircleParticleEmitter(220, 0, 480, 800), 20, 19, 20, ResourcesManager.getInstance().bluePixel_region, vbom);
		particleSystem2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		particleSystem2.addParticleInitializer(new VelocityParticleInitializer<>(0, 0, 10, 10));
		particleSystem2.addParticleInitializer(new AccelerationParticleInitializer<>(0, 0, 0, 1));
		particleSystem2.addParticleInitializer(new ExpireParticleInitializer<>(20));
		particleSystem2.addParticleInitializer(new ScaleParticleInitializer<>(0.25f, 0.25f)); 	
		particleSystem2.setAlpha(0.1f);
		particleSystem2.setCullingEnabled(true);
	}
	
	private void addGreenParticles()
	{
		// Same settings again, with the green pixel texture.
		particleSystem3 = new BatchedPseudoSpriteParticleSystem(new CircleParticleEmitter(220, 0, 480, 800), 20, 19, 20, ResourcesManager.getInstance().greenPixel_region, vbom);
		particleSystem3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		particleSystem3.addParticleInitializer(new VelocityParticleInitializer<>(0, 0, 10, 10));
		particleSystem3.addParticleInitializer(new AccelerationParticleInitializer<>(0, 0, 0, 1));
		particleSystem3.addParticleInitializer(new ExpireParticleInitializer<>(20));
		particleSystem3.addParticleInitializer(new ScaleParticleInitializer<>(0.25f, 0.25f)); 	
	    particleSystem3.setAlpha(0.1f);
		particleSystem3.setCullingEnabled(true);
	}
}
