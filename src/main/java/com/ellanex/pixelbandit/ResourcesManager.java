/*
 * Loads image textures and fonts from the app's assets into GPU texture atlases, then exposes the
 * resulting regions and fonts as public fields that scenes read directly, all through one shared
 * instance. prepareManager must store the engine, activity, camera and vertex buffer manager
 * first, because every loader asks the activity for its texture manager, font manager or assets.
 * Public group methods such as loadMenuResources, loadPlayerResources and unloadGameSceneGraphics
 * call private per-atlas helpers in a fixed order. A packed helper creates a 1024 by 1024 atlas,
 * registers image files as regions, packs them with a builder and then loads the atlas, while an
 * unload helper releases its atlas and sets the matching region fields to null. The asset base
 * path on the region factory is static state, so helpers that do not set it depend on whatever
 * path an earlier helper left behind.
 */
package com.ellanex.pixelbandit;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{

/**
 * Regions from here down are assigned by the load helpers and read directly by scenes. Where an
 * unload helper exists for a region, it sets that field back to null, so a scene must not use the
 * region after that unload call.
 */
public ITextureRegion splashchar_region;

public ITextureRegion menu_background_region;
public ITextureRegion colorBG_region;
/**
 * Two-frame tiled sheet built by loadMenuCharacterSprite; it is declared as the concrete
 * TiledTextureRegion rather than the interface used by the other tiled fields.
 */
public TiledTextureRegion menuCharacter_region;
public ITextureRegion playButton_region;
public ITextureRegion playButtonClicked_region;
public ITextureRegion helpButton_region;
public ITextureRegion helpButtonClicked_region;
public ITextureRegion helpTitle_region;
public ITextureRegion quitButton_region;
public ITextureRegion quitButtonClicked_region;
public ITextureRegion settingsButton_region;
public ITextureRegion backButton_region;
public ITextureRegion backButtonClicked_region;
public ITextureRegion deleteProfileIcon_region;
public ITextureRegion deleteProfileIconClicked_region;
public ITextureRegion tickIcon_region;
public ITextureRegion androidDevice_region;
public ITextureRegion handTapping_region;
public ITextureRegion tiltDeviceInfo_region;
public ITextureRegion tapPlatformsAndRocketsInfo_region;
public ITextureRegion foundAProblemTitle_region;
public ITextureRegion contactUsButtonUnclicked_region;
public ITextureRegion contactUsButtonClicked_region;

public ITextureRegion loadingScreen_region;

public ITextureRegion musicButtonOn_region;
public ITextureRegion musicButtonOff_region;
public ITextureRegion soundButtonOn_region;
public ITextureRegion soundButtonOff_region;
public ITextureRegion visitDevWebsiteButtonUnclicked_region;
public ITextureRegion visitDevWebsiteButtonClicked_region;
public ITextureRegion settingMenuBar_region;
public ITextureRegion glowAroundSettings_region;

public ITextureRegion profileIcon_region;
public ITextureRegion profileTitle_region;
public ITextureRegion statsIcon_region;
public ITextureRegion helpMenuBar;
public ITextureRegion settingBackground_region;
public ITextureRegion helpBackground_region;
public ITextureRegion profileMenuBar;
public ITextureRegion unlocksUnclicked_region;
public ITextureRegion unlocksClicked_region;
public ITextureRegion unlockedBanditsTitle_region;
public ITextureRegion bonusBanditsTitle_region;

public ITextureRegion banditStats_region;

public ITextureRegion settingTitle_region;

public ITextureRegion gameSceneBackground_region;
public ITextureRegion gameSceneFlashingLights_region;
public ITextureRegion shopIcon_region;
/**
 * A tiled region cuts one sheet into a grid of equal frames that an animated sprite can step
 * through.
 */
public ITiledTextureRegion rocketButton_region;
public ITiledTextureRegion TV_region;

public ITextureRegion redPixel_region;
public ITextureRegion greenPixel_region;
public ITextureRegion bluePixel_region;
public ITextureRegion smokeParticle_region;

public ITiledTextureRegion playerRunningAnimation_region;
public ITiledTextureRegion pumpkinBanditRunningAnimation_region;
public ITiledTextureRegion pixelPickpocketRunningAnimation_region;
public ITiledTextureRegion shadowFootRunningAnimation_region;
public ITiledTextureRegion proBanditRunningAnimation_region;
public ITiledTextureRegion masterThiefRunningAnimation_region;

public ITextureRegion missile_region;
public ITextureRegion missileFireParticle_region;
public ITextureRegion lightFromLamp_region;
public ITextureRegion gameSceneGUI_region;
public ITextureRegion pauseIcon_region;

public ITextureRegion areYouSure_region;
public ITextureRegion yesButton_region;
public ITextureRegion noButton_region;

public ITextureRegion resumeButton_region;
public ITextureRegion pausedTitle_region;
public ITextureRegion quitButtonPaused_region;
public ITextureRegion retryButton_region;

public ITextureRegion newRecord_region;
public ITextureRegion reallyTitle_region;
public ITextureRegion awesomeTitle_region;
public ITextureRegion deadAlreadyTitle_region;
public ITextureRegion kingBanditTitle_region;
public ITextureRegion notBadTitle_region;
public ITextureRegion proBanditTitle_region;
public ITextureRegion youreGoodTitle_region;
public ITextureRegion masterBanditTitle_region;


public ITextureRegion number1_region;
public ITextureRegion number2_region;
public ITextureRegion number3_region;

public ITextureRegion spikes_region;
public ITextureRegion platform_region;


/**
 * Packed atlases: the builder places each registered image automatically, so build must succeed
 * before load uploads the texture.
 */
private BuildableBitmapTextureAtlas menuTextureAtlas;
private BuildableBitmapTextureAtlas menuTextureAtlas2;
private BuildableBitmapTextureAtlas menuTextureAtlas3;
private BuildableBitmapTextureAtlas menuTextureAtlas4;
private BuildableBitmapTextureAtlas menuTextureAtlas5;
private BuildableBitmapTextureAtlas menuTextureAtlas6;
private BuildableBitmapTextureAtlas menuTextureAtlas7;
private BuildableBitmapTextureAtlas gameObjectsAtlas;
private BuildableBitmapTextureAtlas gameObjectAtlas2;
private BuildableBitmapTextureAtlas gameObjectAtlas3;
private BuildableBitmapTextureAtlas gameObjectAtlas4;
private BuildableBitmapTextureAtlas spriteCharTextureAtlas;
private BuildableBitmapTextureAtlas helpTextureAtlas;
private BuildableBitmapTextureAtlas helpTextureAtlas2;
private BuildableBitmapTextureAtlas helpTextureAtlas3;
private BuildableBitmapTextureAtlas loadingAtlas;
private BuildableBitmapTextureAtlas exitSceneTextureAtlas;

private BuildableBitmapTextureAtlas gameStartAtlas;
private BuildableBitmapTextureAtlas gameStartAtlas2;
private BuildableBitmapTextureAtlas gameStartAtlas3;

private BuildableBitmapTextureAtlas pauseScreenAtlas;
private BuildableBitmapTextureAtlas pauseScreenAtlas2;
private BuildableBitmapTextureAtlas gameOverTitleRanks;
private BuildableBitmapTextureAtlas gameOverTitleRanks2;
private BuildableBitmapTextureAtlas gameOverTitleRanks3;

/**
 * Plain atlases, each holding one tiled sheet at a fixed origin, so they are loaded without a
 * build step.
 */
private BitmapTextureAtlas playerRunningAnimationAtlas;
private BitmapTextureAtlas pumpkinBanditRunningAnimationAtlas;
private BitmapTextureAtlas pickpocketBanditRunningAnimationAtlas;
private BitmapTextureAtlas shadowfootRunningAnimationAtlas;
private BitmapTextureAtlas proBanditRunningAnimationAtlas;
private BitmapTextureAtlas masterThiefRunningAnimationAtlas;

/**
 * Holds the red, green and blue pixel images and is the only atlas released by
 * unloadParticleSystemTextures.
 */
private BuildableBitmapTextureAtlas pixelsAtlas;
private BitmapTextureAtlas animatedGameObjectAtlas;
private BitmapTextureAtlas animatedGameObjectAtlas2;
private BitmapTextureAtlas menuCharacterAtlas;

/**
 * Creates three fonts from files in the font asset folder, each at size 50, antialiased and white.
 * Each font gets its own 1024 by 1024 bilinear texture and is uploaded with load. This runs last
 * in loadMenuResources, so text cannot be drawn with font, font2 or font3 until every earlier
 * loader has returned.
 */
private void loadMenuFonts()
{

    //Main Font
    FontFactory.setAssetBasePath("font/");
    // A separate texture for each font keeps one font's glyphs from competing with another's for
    // space.
    final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    // The fields font, font2 and font3 are shared public state, and calling this method again
    // replaces all three fonts.
    font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "BIGFISH.TTF", 50, true, Color.WHITE_ABGR_PACKED_INT);
    font.load();

    //Secondary Font
    FontFactory.setAssetBasePath("font/");
    final ITexture secondaryFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    font2 = FontFactory.createFromAsset(activity.getFontManager(), secondaryFontTexture, activity.getAssets(), "ARIAL.TTF", 50, true, Color.WHITE_ABGR_PACKED_INT);
    font2.load();

    //Third Font
    FontFactory.setAssetBasePath("font/");
    final ITexture thirdFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    font3 = FontFactory.createFromAsset(activity.getFontManager(), thirdFontTexture, activity.getAssets(), "Zantroke.otf", 50, true, Color.WHITE_ABGR_PACKED_INT);
    font3.load();

}


/**
 * Loads almost everything the menus and the game scene need in one pass: the seven menu atlases,
 * then the game, pause, game-over and countdown atlases, then the help and exit screens, and
 * finally the fonts. The order matters for the asset path. loadMenuGraphicsPart1 sets it to
 * graphics/, and several game helpers later in the list never set it themselves.
 */
public void loadMenuResources()
{
    loadMenuGraphicsPart1();
    loadMenuGraphicsPart2();
    loadMenuGraphicsPart3();
    loadMenuGraphicsPart4();
    loadMenuGraphicsPart5();
    loadMenuGraphicsPart6();
    loadMenuGraphicsPart7();
    //-----------------------------
    loadGameGraphicsPart5();
    loadGameGraphicsPart6();
    // The pause, game-over and countdown helpers also leave the asset path alone and inherit
    // graphics/ from the earlier calls.
    loadPauseMenuGraphicsPart1();
    loadPauseMenuGraphicsPart2();
    loadGameOverTitleRanksPart1();
    loadGameOverTitleRanksPart2();
    loadGameOverTitleRanksPart3();
    loadStartOfGameGraphics();
    loadStartOfGameGraphics2();
    loadStartOfGameGraphics3();
    // loadGameGraphicsPart1 also runs from loadGameResources, and each call creates a new atlas
    // and reassigns its three regions.
    loadGameGraphicsPart1();
    loadGameGraphicsPart2();
    loadGameGraphicsPart3();
    loadGameGraphicsPart4();
    //------------------------------
    loadHelpSceneResources();
    //------------------------------
    loadExitScene();
    //------------------------------
    loadMenuAudio();
    // Fonts use a separate factory with its own asset path, so the graphics path set above does
    // not affect them.
    loadMenuFonts();
}

/**
 * Builds a fresh game-object atlas for the platform, pause icon and lamp light.
 * loadGameGraphicsPart1 sets the graphics path itself, so this works even when no other loader ran
 * first.
 */
public void loadGameResources()
{
    loadGameGraphicsPart1();
    loadGameAudio();
    loadGameFonts();
}

/**
 * Loads the three help atlases in order. The first helper sets the graphics path and the other two
 * set it again, so the group does not depend on earlier calls.
 */
public void loadHelpSceneResources()
{
    loadHelpSceneGraphics();
    loadHelpSceneGraphicsPart2();
    loadHelpSceneGraphicsPart3();
}

/**
 * Loads six character running animations, the two-frame menu character and the coloured pixel
 * atlas. Each animation gets its own plain 1024 by 1024 atlas. The pixel regions can later be
 * released on their own through unloadParticleSystemTextures.
 */
public void loadPlayerResources()
{
    loadPlayerAnimations1();
    loadPlayerAnimations2();
    loadPlayerAnimations3();
    loadPlayerAnimations4();
    loadPlayerAnimations5();
    loadPlayerAnimations6();
    //----------------------------
    loadMenuCharacterSprite();
    loadPixelObjects();
}

/**
 * Loads only the loading-screen image. It sets its own asset path, so it can run before any other
 * loader once prepareManager has been called.
 */
public void loadLoadingScreenResources()
{
    loadLoadingGraphics();
}

/**
 * Releases the red, green and blue pixel regions created by loadPixelObjects. loadPlayerResources
 * must have run first, or pixelsAtlas is null.
 */
public void unloadParticleSystemTextures()
{
    unloadPixelObjects();
}

/**
 * All three help atlases are released here.
 */
public void unloadHelpSceneTextures()
{
    // Each helper dereferences its atlas field, so all three help atlases must have been loaded
    // first or a NullPointerException is thrown.
    unloadHelpSceneGraphics();
    unloadHelpSceneGraphicsPart2();
    unloadHelpSceneGraphicsPart3();
}

public void unloadSplashTextures()
{
    // Requires loadSplashChar to have run, since the splash atlas field is dereferenced.
    unloadSplashChar();
}

/**
 * Releases menu atlases one to four. Atlases five to seven, which hold the profile, unlocks and
 * stats images, stay loaded after this call.
 */
public void unloadMenuGraphics()
{
    unloadMenuGraphicsPart1();
    unloadMenuGraphicsPart2();
    unloadMenuGraphicsPart3();
    unloadMenuGraphicsPart4();
}

/**
 * Releases the game-scene atlases that loadMenuResources loaded: game objects, countdown numbers,
 * game-over titles and pause menu. Each helper except the countdown one dereferences its atlas
 * without a null check, so the matching load helpers must have run first.
 */
public void unloadGameSceneGraphics()
{
    unloadGameGraphicsPart1();
    unloadGameGraphicsPart2();
    unloadGameGraphicsPart3();
    unloadGameGraphicsPart4();

    unloadGameGraphicsPart5();

    unloadGameGraphicsPart6();
    // The countdown helper checks its second and third atlases for null but not its first.
    UnloadStartOfGameGraphics();
    unloadGameOverTitleRanksPart1();
    unloadGameOverTitleRanksPart2();
    unloadGameOverTitleRanksPart3();

    unloadPauseMenuGraphicsPart1();
    unloadPauseMenuGraphicsPart2();
}

/**
 * Packs the single loading-screen image into its own atlas.
 */
private void loadLoadingGraphics()
{
    // Sets the static path so the file name resolves under graphics/ in the assets.
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    loadingAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    loadingScreen_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingAtlas, activity, "loadingScreen.png");
    try
    {
        // The builder arguments are border spacing, spacing between sources and padding, here 0, 1
        // and 0. Packed images therefore sit one pixel apart with no outer border, which lowers
        // the chance that bilinear sampling at an edge picks up a neighbouring image.
        loadingAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        // load is reached only if build succeeds. After a packing failure the region fields are
        // already assigned, but the atlas is never uploaded.
        loadingAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        // A packing failure, such as images too large for 1024 by 1024, is only logged, and the
        // caller carries on.
        Debug.e(e);
    }
}

/**
 * Packs the yes, no and are-you-sure images used by the exit confirmation into one atlas.
 */
private void loadExitScene()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    exitSceneTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    yesButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(exitSceneTextureAtlas, activity, "yesButton.png");
    noButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(exitSceneTextureAtlas, activity, "noButton.png");
    areYouSure_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(exitSceneTextureAtlas, activity, "areYouSureTitle.png");
    try
    {
        exitSceneTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        exitSceneTextureAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Places the menu character sheet at 0,0 in a 400 by 400 plain atlas and cuts it into 1 column and
 * 2 rows. For example, a 200 by 400 sheet would give two frames of 200 by 200.
 */
private void loadMenuCharacterSprite()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    // Premultiplied-alpha bilinear filtering is used for the sprite sheets, while the packed
    // atlases use plain bilinear.
    menuCharacterAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 400, 400, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    menuCharacter_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuCharacterAtlas, activity.getAssets(), "menuCharacter.png", 0, 0, 1, 2);
    // There is no build step because the sheet's position is given explicitly, so the atlas can be
    // uploaded at once.
    menuCharacterAtlas.load();
}

/**
 * Each of the six animation helpers gives one character its own 1024 by 1024 atlas and cuts its
 * sheet into 10 columns by 2 rows, which makes 20 frames. For example, a 1000 by 200 sheet yields
 * frames of 100 by 100.
 */
private void loadPlayerAnimations1()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    playerRunningAnimationAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // The sheet is placed at the origin and must fit inside the 1024 by 1024 atlas.
    playerRunningAnimation_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playerRunningAnimationAtlas, activity.getAssets(), "playerRunningAnimation.png", 0, 0, 10, 2);
    playerRunningAnimationAtlas.load();
}

/**
 * Same grid and atlas size as loadPlayerAnimations1, for the pumpkin bandit sheet.
 */
private void loadPlayerAnimations2()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    pumpkinBanditRunningAnimationAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    pumpkinBanditRunningAnimation_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pumpkinBanditRunningAnimationAtlas, activity.getAssets(), "pumpkinBanditRunningAnimation.png", 0, 0, 10, 2);
    pumpkinBanditRunningAnimationAtlas.load();
}

/**
 * The atlas field name and the region field name differ here, but both belong to this one sheet.
 */
private void loadPlayerAnimations3()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    pickpocketBanditRunningAnimationAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    pixelPickpocketRunningAnimation_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pickpocketBanditRunningAnimationAtlas, activity.getAssets(), "pixelPickpocketRunningAnimation.png", 0, 0, 10, 2);
    pickpocketBanditRunningAnimationAtlas.load();
}

private void loadPlayerAnimations4()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    shadowfootRunningAnimationAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    shadowFootRunningAnimation_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shadowfootRunningAnimationAtlas, activity.getAssets(), "shadowFootRunningAnimation.png", 0, 0, 10, 2);
    shadowfootRunningAnimationAtlas.load();
}

private void loadPlayerAnimations5()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    proBanditRunningAnimationAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    proBanditRunningAnimation_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(proBanditRunningAnimationAtlas, activity.getAssets(), "proBanditRunningAnimation.png", 0, 0, 10, 2);
    proBanditRunningAnimationAtlas.load();
}

private void loadPlayerAnimations6()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    masterThiefRunningAnimationAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    masterThiefRunningAnimation_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(masterThiefRunningAnimationAtlas, activity.getAssets(), "masterThiefrRunningAnimation.png", 0, 0, 10, 2);
    masterThiefRunningAnimationAtlas.load();
}

/**
 * Packs three single-colour pixel images into one atlas, with the same builder spacing as the
 * other packed atlases.
 */
private void loadPixelObjects()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");
    pixelsAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    redPixel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pixelsAtlas, activity, "redPixel.png");
    greenPixel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pixelsAtlas, activity, "greenPixel.png");
    bluePixel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pixelsAtlas, activity, "bluePixel.png");
    try
    {
        pixelsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        pixelsAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Unloads the atlas before dropping the region references. It requires loadPixelObjects to have
 * run, because pixelsAtlas is dereferenced without a null check.
 */
private void unloadPixelObjects()
{
    pixelsAtlas.unload();
    redPixel_region = null;
    greenPixel_region = null;
    bluePixel_region = null;
}

/**
 * Packs the device, tapping hand and two instruction images for the first help page.
 */
private void loadHelpSceneGraphics()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    helpTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    androidDevice_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas, activity, "androidDevice.png");
    handTapping_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas, activity, "handTapping.png");
    tiltDeviceInfo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas, activity, "tiltDeviceInfo.png");
    // The field name mentions rockets, but the asset loaded is tapPlatformsInfo.png.
    tapPlatformsAndRocketsInfo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas, activity, "tapPlatformsInfo.png");
    try
    {
        helpTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        helpTextureAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Packs the problem-report title and the two states of the contact button.
 */
private void loadHelpSceneGraphicsPart2()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    helpTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    foundAProblemTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas2, activity, "foundProblemTitle.png");
    contactUsButtonUnclicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas2, activity, "contactUnclicked.png");
    contactUsButtonClicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas2, activity, "contactClicked.png");
    try
    {
        helpTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        helpTextureAtlas2.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Packs the help menu bar alone into a 1024 by 1024 atlas.
 */
private void loadHelpSceneGraphicsPart3()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    helpTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    helpMenuBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas3, activity, "helpsMenuBar.png");
    try
    {
        helpTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        helpTextureAtlas3.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadHelpSceneGraphics to have run, since helpTextureAtlas is dereferenced first.
 */
private void unloadHelpSceneGraphics()
{
    helpTextureAtlas.unload();
    helpBackground_region = null;
    androidDevice_region = null;
    handTapping_region = null;
    tiltDeviceInfo_region = null;
    tapPlatformsAndRocketsInfo_region = null;
}

/**
 * Requires loadHelpSceneGraphicsPart2 to have run. It releases the atlas and clears its three
 * regions.
 */
private void unloadHelpSceneGraphicsPart2()
{
    helpTextureAtlas2.unload();
    foundAProblemTitle_region = null;
    contactUsButtonUnclicked_region = null;
    contactUsButtonClicked_region = null;
}

private void unloadHelpSceneGraphicsPart3()
{
    helpTextureAtlas3.unload();
    helpMenuBar = null;
}

/**
 * Public entry for the splash image. It packs one picture into its own atlas and loads it, and
 * unloadSplashTextures releases it.
 */
public void loadSplashChar()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    spriteCharTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    splashchar_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spriteCharTextureAtlas, activity, "char-shocked.png");
    try
    {
        spriteCharTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        spriteCharTextureAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Unloads the atlas before clearing the region, so the region never refers to a texture that is
 * still on the GPU while scenes treat it as gone.
 */
private void unloadSplashChar()
{
    spriteCharTextureAtlas.unload();
    splashchar_region = null;
}

private void loadGameAudio()
{}

private void loadGameFonts()
{}

/**
 * Sets the asset path itself, so it works when loadGameResources calls it with no other helper run
 * first.
 */
private void loadGameGraphicsPart1()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    gameObjectsAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    platform_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectsAtlas, activity, "platform.png");
    pauseIcon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectsAtlas, activity, "pauseIcon.png");
    lightFromLamp_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectsAtlas, activity, "lightFromLamp.png");
    try
    {
        // If packing fails, the platform, pause icon and lamp light regions still exist but their
        // texture is not loaded.
        gameObjectsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameObjectsAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires a prior loadGameGraphicsPart1. It releases the atlas currently held in
 * gameObjectsAtlas.
 */
private void unloadGameGraphicsPart1()
{
    gameObjectsAtlas.unload();
    platform_region = null;
    pauseIcon_region = null;
    lightFromLamp_region = null;
}

/**
 * Does not set the asset base path, so it relies on the static path already being graphics/ from
 * an earlier helper in the same call sequence.
 */
private void loadGameGraphicsPart2()
{
    gameObjectAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    spikes_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectAtlas2, activity, "spikes.png");
    try
    {
        gameObjectAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameObjectAtlas2.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

private void unloadGameGraphicsPart2()
{
    gameObjectAtlas2.unload();
    spikes_region = null;
}

/**
 * Packs the background, flashing lights, GUI overlay and smoke particle into one atlas, which
 * relies on the inherited graphics path.
 */
private void loadGameGraphicsPart3()
{
    gameObjectAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    gameSceneBackground_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectAtlas3, activity, "gameSceneBackground.png");
    gameSceneFlashingLights_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectAtlas3, activity, "gameSceneFlashingLights.png");
    gameSceneGUI_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectAtlas3, activity, "gameSceneGUI.png");
    smokeParticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectAtlas3, activity, "smokeParticle.png");
    try
    {
        gameObjectAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameObjectAtlas3.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Clears all four regions packed by loadGameGraphicsPart3 after releasing their atlas.
 */
private void unloadGameGraphicsPart3()
{
    gameObjectAtlas3.unload();
    gameSceneBackground_region = null;

    gameSceneFlashingLights_region = null;
    gameSceneGUI_region = null;

    smokeParticle_region = null;
}

/**
 * Uses a plain atlas with a 2 by 1 grid, which gives two frames side by side. A 200 by 100 sheet
 * would give two frames of 100 by 100.
 */
private void loadGameGraphicsPart4()
{
    animatedGameObjectAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    rocketButton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(animatedGameObjectAtlas, activity.getAssets(), "rocketButton.png", 0, 0, 2, 1);
    animatedGameObjectAtlas.load();
}

/**
 * Requires loadGameGraphicsPart4 to have run. It releases the rocket button atlas and clears its
 * tiled region.
 */
private void unloadGameGraphicsPart4()
{
    animatedGameObjectAtlas.unload();
    rocketButton_region = null;
}

/**
 * Cuts the sheet into 5 columns by 1 row, which gives five frames; a 500 by 100 sheet yields
 * frames of 100 by 100. In loadMenuResources this runs right after the menu helpers, whose asset
 * path it inherits.
 */
private void loadGameGraphicsPart5()
{
    animatedGameObjectAtlas2 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    TV_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(animatedGameObjectAtlas2, activity.getAssets(), "TV.png", 0, 0, 5, 1);
    animatedGameObjectAtlas2.load();
}

private void unloadGameGraphicsPart5()
{
    animatedGameObjectAtlas2.unload();
    TV_region = null;
}

/**
 * Packs the missile and its fire particle together, relying on the inherited graphics path.
 */
private void loadGameGraphicsPart6()
{
    gameObjectAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    missile_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectAtlas4, activity, "missile.png");
    missileFireParticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameObjectAtlas4, activity, "missileFireParticle.png");
    try
    {
        gameObjectAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameObjectAtlas4.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadGameGraphicsPart6 to have run. It clears both missile regions.
 */
private void unloadGameGraphicsPart6()
{
    gameObjectAtlas4.unload();
    missile_region = null;
    missileFireParticle_region = null;
}

/**
 * The three countdown numbers each get their own atlas holding one image. They are loaded by three
 * helpers and released together by UnloadStartOfGameGraphics.
 */
private void loadStartOfGameGraphics()
{
    gameStartAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    number1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameStartAtlas, activity, "gameStartNumber1.png");
    try
    {
        gameStartAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameStartAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Second countdown atlas. Its field may be null at unload time, and the unload helper checks for
 * that.
 */
private void loadStartOfGameGraphics2()
{
    gameStartAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    number2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameStartAtlas2, activity, "gameStartNumber2.png");
    try
    {
        gameStartAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameStartAtlas2.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Third countdown atlas, with the same one-image layout as the other two.
 */
private void loadStartOfGameGraphics3()
{
    gameStartAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    number3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameStartAtlas3, activity, "gameStartNumber3.png");
    try
    {
        gameStartAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameStartAtlas3.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Unloads the first countdown atlas unconditionally and the second and third only when their
 * fields are set, then clears all three number regions in every case.
 */
private void UnloadStartOfGameGraphics()
{
    // Throws NullPointerException if loadStartOfGameGraphics never ran, because there is no null
    // check here.
    gameStartAtlas.unload();
    if (gameStartAtlas2 != null)
    {
        gameStartAtlas2.unload();
    }
    if (gameStartAtlas3 != null)
    {
        gameStartAtlas3.unload();
    }
    number1_region = null;
    number2_region = null;
    number3_region = null;
}

/**
 * Packs four game-over rank titles into the first of three title atlases.
 */
private void loadGameOverTitleRanksPart1()
{
    gameOverTitleRanks = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    reallyTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks, activity, "reallyTitle.png");
    awesomeTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks, activity, "awesomeTitle.png");
    deadAlreadyTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks, activity, "deadAlreadyTitle.png");
    kingBanditTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks, activity, "kingBandit.png");
    try
    {
        gameOverTitleRanks.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameOverTitleRanks.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadGameOverTitleRanksPart1 to have run. It clears the four titles it packed.
 */
private void unloadGameOverTitleRanksPart1()
{
    gameOverTitleRanks.unload();
    reallyTitle_region = null;
    awesomeTitle_region = null;
    deadAlreadyTitle_region = null;
    kingBanditTitle_region = null;
}

/**
 * Packs the next four rank titles into a second atlas.
 */
private void loadGameOverTitleRanksPart2()
{
    gameOverTitleRanks2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    notBadTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks2, activity, "notBadTitle.png");
    proBanditTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks2, activity, "proBandit.png");
    youreGoodTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks2, activity, "youreGoodTitle.png");
    masterBanditTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks2, activity, "masterBanditTitle.png");
    try
    {
        gameOverTitleRanks2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameOverTitleRanks2.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }

}

/**
 * Packs the new-record banner alone into a third atlas.
 */
private void loadGameOverTitleRanksPart3()
{
    gameOverTitleRanks3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    newRecord_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTitleRanks3, activity, "newRecord.png");
    try
    {
        gameOverTitleRanks3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        gameOverTitleRanks3.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}


/**
 * Requires loadGameOverTitleRanksPart2 to have run. It releases the atlas and clears its four
 * titles.
 */
private void unloadGameOverTitleRanksPart2()
{
    gameOverTitleRanks2.unload();
    notBadTitle_region = null;
    proBanditTitle_region = null;
    youreGoodTitle_region = null;
    masterBanditTitle_region = null;
}

/**
 * Requires loadGameOverTitleRanksPart3 to have run.
 */
private void unloadGameOverTitleRanksPart3()
{
    gameOverTitleRanks3.unload();
    newRecord_region = null;
}

/**
 * Packs the paused title and resume button into the first pause atlas.
 */
private void loadPauseMenuGraphicsPart1()
{
    pauseScreenAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    pausedTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pauseScreenAtlas, activity, "pausedTitle.png");
    resumeButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pauseScreenAtlas, activity, "resumeButton.png");
    try
    {
        pauseScreenAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        pauseScreenAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadPauseMenuGraphicsPart1 to have run.
 */
private void unloadPauseMenuGraphicsPart1()
{
    pauseScreenAtlas.unload();
    pausedTitle_region = null;
    resumeButton_region = null;
}

/**
 * Packs the retry button and the pause-menu quit button into a second atlas.
 */
private void loadPauseMenuGraphicsPart2()
{
    pauseScreenAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    retryButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pauseScreenAtlas2, activity, "retryButton.png");
    quitButtonPaused_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pauseScreenAtlas2, activity, "quitButtonPauseMenu.png");
    try
    {
        pauseScreenAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        pauseScreenAtlas2.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadPauseMenuGraphicsPart2 to have run.
 */
private void unloadPauseMenuGraphicsPart2()
{
    pauseScreenAtlas2.unload();
    retryButton_region = null;
    quitButtonPaused_region = null;
}

private void loadMenuAudio()
{}

/**
 * Packs the main menu buttons in normal and pressed states, plus the help title, settings icon and
 * settings bar. As the first helper in loadMenuResources, it also sets the asset path that later
 * helpers inherit.
 */
private void loadMenuGraphicsPart1()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    playButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "playbutton140pxtest.png");
    playButtonClicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "playbutton140pxclicked.png");
    helpButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "helpbutton140pxtest.png");
    helpButtonClicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "helpbutton140pxclicked.png");
    helpTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "helpTitle.png");
    quitButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "quitbutton140pxtest.png");
    quitButtonClicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "quitbutton140pxclicked.png");
    settingsButton_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "settingsicon.png");
    settingMenuBar_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "settingsMenuBar.png");

    try
    {
        menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        menuTextureAtlas.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadMenuGraphicsPart1 to have run. It releases the atlas and clears all nine regions
 * packed there.
 */
private void unloadMenuGraphicsPart1()
{
    menuTextureAtlas.unload();
    playButton_region = null;

    playButtonClicked_region = null;

    helpButton_region = null;

    helpButtonClicked_region = null;

    helpTitle_region = null;

    quitButton_region = null;

    quitButtonClicked_region = null;

    settingsButton_region = null;
    settingMenuBar_region = null;
}

/**
 * Packs the pressed back-button image into its own atlas.
 */
private void loadMenuGraphicsPart2()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    menuTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    backButtonClicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "backbutton140pxclicked.png");
    try
    {
        menuTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        menuTextureAtlas2.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadMenuGraphicsPart2 to have run, since menuTextureAtlas2 is dereferenced.
 */
private void unloadMenuGraphicsPart2()
{
    menuTextureAtlas2.unload();
    backButton_region = null;
    backButtonClicked_region = null;
}

/**
 * Packs the on and off images for the music and sound buttons, plus the glow drawn around
 * settings.
 */
private void loadMenuGraphicsPart3()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    menuTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    musicButtonOn_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "musicButtonOn.png");
    musicButtonOff_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "musicButtonOff.png");
    soundButtonOn_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "soundButtonOn.png");
    soundButtonOff_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "soundButtonOff.png");

    glowAroundSettings_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "glowAroundSettings.png");
    try
    {
        menuTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        menuTextureAtlas3.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadMenuGraphicsPart3 to have run, then clears the toggle, website-button and glow
 * regions.
 */
private void unloadMenuGraphicsPart3()
{
    menuTextureAtlas3.unload();
    musicButtonOn_region = null;

    musicButtonOff_region = null;

    soundButtonOn_region = null;

    soundButtonOff_region = null;

    visitDevWebsiteButtonUnclicked_region = null;

    visitDevWebsiteButtonClicked_region = null;
    glowAroundSettings_region = null;
}

/**
 * Packs the main menu background and the colour background, which together take most of a 1024 by
 * 1024 atlas.
 */
private void loadMenuGraphicsPart4()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    menuTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas4, activity, "pixelbanditmainmenu800px.png");
    colorBG_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas4, activity, "colorbg.png");
    try
    {
        menuTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        menuTextureAtlas4.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Requires loadMenuGraphicsPart4 to have run.
 */
private void unloadMenuGraphicsPart4()
{
    menuTextureAtlas4.unload();
    menu_background_region = null;
    colorBG_region = null;
}

/**
 * Packs the profile title, profile and stats icons, the delete icon in both states, and the tick
 * icon.
 */
private void loadMenuGraphicsPart5()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    menuTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    profileTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas5, activity, "profileTitle.png");
    profileIcon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas5, activity, "profileicon.png");
    statsIcon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas5, activity, "statsIcon.png");
    deleteProfileIcon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas5, activity, "deleteProfileIcon.png");
    deleteProfileIconClicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas5, activity, "deleteProfileIconClicked.png");
    tickIcon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas5, activity, "tickIcon.png");


    try
    {
        menuTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        menuTextureAtlas5.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Packs the profile menu bar, the unlocks button in both states, and the unlocked and bonus bandit
 * titles.
 */
private void loadMenuGraphicsPart6()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    menuTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    profileMenuBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas6, activity, "profileMenuBar.png");

    unlocksUnclicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas6, activity, "unlocksUnclicked.png");
    unlocksClicked_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas6, activity, "unlocksClicked.png");
    unlockedBanditsTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas6, activity, "unlockedBandits.png");
    bonusBanditsTitle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas6, activity, "bonusBandits.png");

    try
    {
        menuTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        menuTextureAtlas6.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}


/**
 * Packs the bandit stats image alone into the seventh menu atlas.
 */
private void loadMenuGraphicsPart7()
{
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("graphics/");

    menuTextureAtlas7 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    banditStats_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas7, activity, "banditStats.png");

    try
    {
        menuTextureAtlas7.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        menuTextureAtlas7.load();
    }
    catch (final TextureAtlasBuilderException e)
    {
        Debug.e(e);
    }
}

/**
 * Created eagerly when the class initialises, so getInstance never returns null. Its engine,
 * activity, camera and vbom fields stay null until prepareManager runs.
 */
private static final ResourcesManager INSTANCE = new ResourcesManager();

/**
 * These four fields are set only by prepareManager and are shared by every loader through the
 * single instance.
 */
public Engine engine;
public GameActivity activity;
public Camera camera;
public VertexBufferObjectManager vbom;
/**
 * Filled by loadMenuFonts and null before it runs.
 */
public Font font;
public Font font2;
public Font font3;

//---------------------------------------------
// CLASS LOGIC
//---------------------------------------------

public static ResourcesManager getInstance()
{
    return INSTANCE;
}

/**
 * Must run before any loader, because every loader reads activity. Each call overwrites all four
 * shared fields, so later loads use the most recently passed activity and texture managers.
 */
public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom)
{
    getInstance().engine = engine;
    getInstance().activity = activity;
    getInstance().camera = camera;
    getInstance().vbom = vbom;
}
}
