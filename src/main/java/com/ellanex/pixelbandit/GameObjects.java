/*
 * Serves as the player sprite and also owns the Box2D world in which the player, the boundary
 * walls, the platforms, the collectible pixels and the missiles live. The constructor registers
 * the fixed-step world as an update handler on this sprite, so the world steps only while this
 * sprite is updated, and then builds the player's circle body and a static starting platform.
 * Later calls add more bodies: drawWall for the walls, createPlatforms with movePlatforms,
 * createPixels and createMissilePhase. Each new object is added to a pair of sprite and body lists
 * kept at the same index. Several fields hold the most recently created object (platformSprite,
 * platform, missile, missile2, chooseRandomMissile), and later calls read them, so the order of
 * calls matters.
 */
package com.ellanex.pixelbandit;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

public class GameObjects extends AnimatedSprite
{
    //BODIES
    public Body playerBody;
	public Body initialStaticPlatform;
    public Body bottomBoundary;
    public Body topBoundary;
    public Body leftWallBoundary;
    public Body rightWallBoundary;
    public Body platform;
    public Body redPixelBody, greenPixelBody, bluePixelBody;
    public Body missileBody;
    public Body missileBody2;
    public Body missileBody3;
    /**
     * Holds 1 or 2 from the last createMissilePhase call; missileParticleSystem reads it to pick
     * the sprite it attaches smoke to.
     */
    int chooseRandomMissile;
    Sprite missile;
    Sprite missile2;
    //SPRITES
    Sprite platformSprite;
    Sprite initialStaticPlatformSprite;
    public Sprite redPixel, greenPixel, bluePixel;
	/**
	 * Kept parallel with platformBodyArray: each createPlatforms call appends one sprite here and
	 * its body there, so index i in one list matches index i in the other.
	 */
	ArrayList<Sprite> platformArray = new ArrayList<>();
    ArrayList<Body> platformBodyArray = new ArrayList<>();
    //RECTANGLES
    public Rectangle leftWallBoundaryRect, rightWallBoundaryRect,
            topBoundaryRect, bottomBoundaryRect;
    //BOOLEANS
    public boolean isPlatformCreated = false;
    boolean isRedPixelSelected = false,
            isBluePixelSelected = false,
            isGreenPixelSelected = false;
    //PHYSICS WORLD
    public PhysicsWorld physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 125), false);
    /**
     * Used when converting a raw value for Box2D, e.g. 100 / 32 = 3.125 radians in
     * createMissilePhase.
     */
    public float p2m = 32; //Pixels to Meters conversion constant for box2d usage
    //ARRAYS
    ArrayList<Sprite> pixelsArray = new ArrayList<>();
    ArrayList<Body> pixelsBody = new ArrayList<>();
    ArrayList<Sprite> missileArray = new ArrayList<>();
    ArrayList<Body> missileBodies = new ArrayList<>();
    //FLOATS
    float xPosPixel;
    float yPosPixel;
    //RANDOM OBJECTS
    Random rand;
    Vector2 randomMissilePosition;
    //SCENES
    Scene scene = new Scene();

    /**
     * Creates the player body before any size tweaks, so the radius overrides and the scale below
     * apply to an existing fixture and sprite.
     */
    public GameObjects(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
    {
        super(pX, pY, pTiledTextureRegion, vbom);

	    this.registerUpdateHandler(physicsWorld);

        // The arguments are density, elasticity and friction: a weightless circle with a little
        // bounce and no friction.
        final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.25f, 0);
		playerBody = PhysicsFactory.createCircleBody(physicsWorld, this, BodyType.DynamicBody, PLAYER_FIXTURE_DEF);

        // Shape radii are in meters, so 0.8 m × 32 = 25.6 px for these characters; if no flag is
        // set, the radius stays as createCircleBody derived it from the sprite.
        if (MainMenuScene.isStandardBanditPicked || MainMenuScene.isPixelPickpocketPicked || MainMenuScene.isShadowfootPicked
                || MainMenuScene.isProBandit || MainMenuScene.isMasterBanditPicked)
            playerBody.getFixtureList().get(0).getShape().setRadius(0.8f);

        // Runs after the check above, so when the pumpkin flag is also set its 1.05 m (33.6 px)
        // radius wins.
        if (MainMenuScene.isPumpkinBanditPicked)
            playerBody.getFixtureList().get(0).getShape().setRadius(1.05f);

        // Premultiplied-alpha blending, used on every sprite this class creates.
        this.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // The connector copies the body's position and rotation onto this sprite after each
        // physics step.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, playerBody, true, true));
        this.setScale(0.8f);

        // The rectangles outline an area of about 480 × 800 px: walls at x −20 and x 500, a
        // ceiling starting at y −20 and a floor at y 820. They have no bodies until drawWall runs.
        leftWallBoundaryRect = new Rectangle(-20, 0, 1, 800, this.getVertexBufferObjectManager());
        rightWallBoundaryRect = new Rectangle(500, 0, 1, 800, this.getVertexBufferObjectManager());
        topBoundaryRect = new Rectangle(0, -20, 480, 50, this.getVertexBufferObjectManager());
        bottomBoundaryRect = new Rectangle(0, 820, 480, 1, this.getVertexBufferObjectManager());
        leftWallBoundaryRect.setColor(Color.RED);
        rightWallBoundaryRect.setColor(Color.RED);
        topBoundaryRect.setColor(Color.RED);
        bottomBoundaryRect.setColor(Color.RED);

        // Zero density and bounce with friction 100, so the player gets strong grip on the
        // starting platform.
        FixtureDef INTIAL_PLATFORM_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0, 100);

        // A 100 × 25 platform at the player's x and y 180; createPlatforms uses its y as the base
        // for the first generated platform.
        initialStaticPlatformSprite = new Sprite(this.getX(), 180, 100, 25,
                ResourcesManager.getInstance().platform_region, this.getVertexBufferObjectManager());

        initialStaticPlatform = PhysicsFactory.createBoxBody(physicsWorld, initialStaticPlatformSprite,
                BodyType.StaticBody, INTIAL_PLATFORM_FIXTURE_DEF);

	    initialStaticPlatformSprite.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    physicsWorld.registerPhysicsConnector(new PhysicsConnector(initialStaticPlatformSprite, initialStaticPlatform, true, true));
    }

    /**
     * Turns the four boundary rectangles into static bodies. Each call creates four new bodies and
     * overwrites the fields, so it is meant to run once per GameObjects.
     */
    public void drawWall()
    {
        final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0, 0);

        leftWallBoundary = PhysicsFactory.createBoxBody(physicsWorld, leftWallBoundaryRect, BodyType.StaticBody, WALL_FIXTURE_DEF);
        rightWallBoundary = PhysicsFactory.createBoxBody(physicsWorld, rightWallBoundaryRect, BodyType.StaticBody, WALL_FIXTURE_DEF);
        topBoundary = PhysicsFactory.createBoxBody(physicsWorld, topBoundaryRect, BodyType.StaticBody, WALL_FIXTURE_DEF);
        bottomBoundary = PhysicsFactory.createBoxBody(physicsWorld, bottomBoundaryRect, BodyType.StaticBody, WALL_FIXTURE_DEF);
    }

    public void createPlatforms()
   {
       FixtureDef PLATFORM_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.25f, 0);
       final float xPos = 0;
       final float xPos1 = 30;
       final float xPos2 = 100;
       final float xPos3 = 200;
       final float xPos4 = 300;
       float chosenPositionX = xPos;
       // The random 1–4 result goes into a float and is compared exactly: 1→30, 2→100, 3→200 and
       // 4→300 px; xPos 0 stays only if none of them match.
       float chooseRandomPositionX = MathUtils.random(1, 4);
       if (chooseRandomPositionX == 1)
           chosenPositionX = xPos1;
       else if (chooseRandomPositionX == 2)
           chosenPositionX = xPos2;
       else if (chooseRandomPositionX == 3)
           chosenPositionX = xPos3;
       else if (chooseRandomPositionX == 4)
           chosenPositionX = xPos4;

       // While isPlatformCreated is false (this class never changes it), each platform goes at 180
       // + 230 = 410; after that, each one goes 230 px below the latest platformSprite's current
       // y, e.g. 410 → 640 → 870.
       if (!isPlatformCreated)
       {
           platformSprite = new Sprite(chosenPositionX, (initialStaticPlatformSprite.getY() + 230), 100, 25,
                   ResourcesManager.getInstance().platform_region, this.getVertexBufferObjectManager());
           platformArray.add(platformSprite);
           platformSprite.setCullingEnabled(true);
           platformSprite.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

       } else if (isPlatformCreated)
       {
           platformSprite = new Sprite(chosenPositionX, (platformSprite.getY() + 230), 100, 25,
                   ResourcesManager.getInstance().platform_region, this.getVertexBufferObjectManager());
           platformArray.add(platformSprite);
           platformSprite.setCullingEnabled(true);
           platformSprite.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
       }

       // Kinematic bodies move only by their set velocity, so gravity and collisions never push
       // platforms around; movePlatforms drives them.
       platform = PhysicsFactory.createBoxBody(physicsWorld, platformSprite, BodyType.KinematicBody, PLATFORM_FIXTURE_DEF);
       platformBodyArray.add(platform);
       physicsWorld.registerPhysicsConnector(new PhysicsConnector(platformSprite, platform, true, true));
   }

    /**
     * Does nothing until isPlatformCreated is true.
     */
    public void movePlatforms(float moveSpeed)
    {
        if (isPlatformCreated)
        {
            // Adds moveSpeed to each platform's current vertical velocity rather than setting it,
            // so repeated calls add up: three calls with 2 take a resting platform to 6 m/s (192
            // px/s).
            for (int i = 0; i < platformBodyArray.size(); i++)
            {
                platformBodyArray.get(i).setLinearVelocity(new Vector2(platformBodyArray.get(i).getLinearVelocity().x,
                        platformBodyArray.get(i).getLinearVelocity().y + moveSpeed));

            }

            // Each call registers one more connector between the latest platformSprite and
            // platform.
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(platformSprite, platform, true, true));
        }

       else
            return;

    }

    public void createPixels(float xPos, float yPos)
    {
        final FixtureDef PIXELS_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0, 0);

        // The random 1–3 result sets exactly one colour flag, so exactly one of the three blocks
        // below runs per call.
        float chooseRandomPixel = MathUtils.random(1, 3);

        if (chooseRandomPixel == 1)
        {
            isRedPixelSelected = true;
            isGreenPixelSelected = false;
            isBluePixelSelected = false;
        }

        if (chooseRandomPixel == 2)
        {
            isRedPixelSelected = false;
            isGreenPixelSelected = true;
            isBluePixelSelected = false;
        }

        if (chooseRandomPixel == 3)
        {
            isRedPixelSelected = false;
            isGreenPixelSelected = false;
            isBluePixelSelected = true;
        }

        if (isRedPixelSelected)
        {
            redPixel = new Sprite(xPos, yPos, ResourcesManager.getInstance().redPixel_region,
                    this.getVertexBufferObjectManager());

            // The looping modifiers below take over the scale, pulsing between 0.4 and 0.3 every
            // half second, while the rotation swings 0→360→0 over two seconds.
            redPixel.setScale(0.5f);

            redPixel.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                    new ScaleModifier(0.5f, 0.4f, 0.3f), new ScaleModifier(0.5f, 0.3f, 0.4f))));

            redPixel.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                    new RotationModifier(1.0f, 0 ,360), new RotationModifier(1.0f, 360, 0))));

            pixelsArray.add(redPixel);
            redPixel.setCullingEnabled(true);
            redPixel.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            // A dynamic body with zero density, so gravity makes the pixel fall; redPixelBody only
            // holds the latest red pixel, while pixelsBody keeps them all.
            redPixelBody = PhysicsFactory.createBoxBody(physicsWorld, redPixel, BodyDef.BodyType.DynamicBody, PIXELS_FIXTURE_DEF);
            pixelsBody.add(redPixelBody);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(redPixel, redPixelBody, true, true));
        }

        // Same as the red block except for the texture and the order of setScale and the
        // modifiers; both come before the body is built.
        if (isBluePixelSelected)
        {
            bluePixel = new Sprite(xPos, yPos, ResourcesManager.getInstance().bluePixel_region,
                    this.getVertexBufferObjectManager());

            bluePixel.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                    new ScaleModifier(0.5f, 0.4f, 0.3f), new ScaleModifier(0.5f, 0.3f, 0.4f))));

            bluePixel.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                    new RotationModifier(1.0f, 0, 360), new RotationModifier(1.0f, 360, 0))));

            bluePixel.setScale(0.5f);
            pixelsArray.add(bluePixel);
            bluePixel.setCullingEnabled(true);
            bluePixel.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            bluePixelBody = PhysicsFactory.createBoxBody(physicsWorld, bluePixel, BodyType.DynamicBody, PIXELS_FIXTURE_DEF);
            pixelsBody.add(bluePixelBody);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(bluePixel, bluePixelBody, true, true));
        }

        // Same set-up again for green, with its own field holding only the newest green pixel.
        if (isGreenPixelSelected)
        {
            greenPixel = new Sprite(xPos, yPos, ResourcesManager.getInstance().greenPixel_region,
                    this.getVertexBufferObjectManager());

            greenPixel.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                    new ScaleModifier(0.5f, 0.4f, 0.3f), new ScaleModifier(0.5f, 0.3f, 0.4f))));

            greenPixel.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                    new RotationModifier(1.0f, 0, 360), new RotationModifier(1.0f, 360, 0))));

            greenPixel.setScale(0.5f);
            pixelsArray.add(greenPixel);
            greenPixel.setCullingEnabled(true);
            greenPixel.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            greenPixelBody = PhysicsFactory.createBoxBody(physicsWorld, greenPixel, BodyType.DynamicBody, PIXELS_FIXTURE_DEF);
            pixelsBody.add(greenPixelBody);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(greenPixel, greenPixelBody, true, true));
        }
    }

    /**
     * Computes both spawn points on every call but uses only one: either x 500 moving left or x
     * −500 moving right, each at a random y from 0 to 500.
     */
    public void createMissilePhase()
    {
        final FixtureDef MISSILE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0,  0, 0);

        final Vector2 missilePosition = new Vector2(500, MathUtils.random(0, 500));
        final Vector2 missilePosition2 = new Vector2(-500, MathUtils.random(0, 500));
        chooseRandomMissile = MathUtils.random(1, 2);

        if (chooseRandomMissile == 1)
        {
            missile = new Sprite(missilePosition.x, missilePosition.y, ResourcesManager.getInstance().missile_region,
                    this.getVertexBufferObjectManager());

            // Kinematic, so the missile keeps its set velocity through collisions.
            missileBody = PhysicsFactory.createCircleBody(physicsWorld, missile, BodyType.KinematicBody, MISSILE_FIXTURE_DEF);
            missileArray.add(missile);
            missileBodies.add(missileBody);
            missile.setCullingEnabled(true);
            missile.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            // −10 m/s × 32 = 320 px per second toward smaller x.
            missileBody.setLinearVelocity(new Vector2(-10, 0));
            // Forces the fixture to a 1 m (32 px) radius no matter what the sprite size gave.
            missileBody.getFixtureList().get(0).getShape().setRadius(1);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(missile, missileBody, true, true));
            missile.setScale(0.25f);
            // Must run after chooseRandomMissile and the missile field are set, because
            // missileParticleSystem attaches to the sprite those name.
            missileParticleSystem(425, 160);
        }

        if (chooseRandomMissile == 2)
        {
            missile2 = new Sprite(missilePosition2.x, missilePosition2.y, ResourcesManager.getInstance().missile_region,
                     this.getVertexBufferObjectManager());

            missileBody2 = PhysicsFactory.createCircleBody(physicsWorld, missile2, BodyType.KinematicBody, MISSILE_FIXTURE_DEF);
            missileArray.add(missile2);
            missileBodies.add(missileBody2);
            missile2.setCullingEnabled(true);
            missile2.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            missileBody2.setLinearVelocity(new Vector2(10, 0));
            missileBody2.getFixtureList().get(0).getShape().setRadius(1);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(missile2, missileBody2, true, true));
            // Keeps the position and sets the angle to 100 / 32 = 3.125 radians, about 179°.
            missileBody2.setTransform(new Vector2(missileBody2.getPosition().x, missileBody2.getPosition().y), 100 / p2m);
            missile2.setScale(0.25f);
            missileParticleSystem(425, 160);
        }
    }

    /**
     * Builds a smoke emitter that spawns 100 particles per second, up to 100 at once, within a 100
     * px circle, each living 1 s at scale 2 with a colour between yellow and red. Because it is
     * attached as a child, posX and posY are measured from the missile sprite.
     */
    public void missileParticleSystem(float posX, float posY)
    {
        final BatchedPseudoSpriteParticleSystem missileParticleSystem = new BatchedPseudoSpriteParticleSystem(new CircleParticleEmitter(posX
        , posY, 100.0f, 100.0f),
                100.0f, 100.0f, 100, ResourcesManager.getInstance().smokeParticle_region, this.getVertexBufferObjectManager());

        missileParticleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        // The x speed is fixed at 2500 and the y speed is spread from −25 to 25, giving a
        // near-straight horizontal trail.
        missileParticleSystem.addParticleInitializer(new VelocityParticleInitializer<>(2500.0f, 2500.0f, -25.0f, 25.0f));
        missileParticleSystem.addParticleInitializer(new ExpireParticleInitializer<>(1.0f));
        missileParticleSystem.addParticleInitializer(new AlphaParticleInitializer<>(1.0f));
        missileParticleSystem.addParticleInitializer(new ScaleParticleInitializer<>(2.0f, 2.0f));
        missileParticleSystem.addParticleInitializer(new ColorParticleInitializer<>(Color.YELLOW, Color.RED));

        // If neither missile exists yet, the field picked here is still null, so this must follow
        // createMissilePhase.
        if (chooseRandomMissile == 1)
            missile.attachChild(missileParticleSystem);

        if (chooseRandomMissile == 2)
            missile2.attachChild(missileParticleSystem);
    }

    /**
     * Zeroes only the horizontal speed, so the player keeps falling or rising, and shows frame 0.
     */
    public void Stop()
    {
        playerBody.setLinearVelocity(0, playerBody.getLinearVelocity().y);
        stopAnimation(0);
    }

    /**
     * At most 3 particles at 3 per second, each living 3 s. They are attached to this sprite, so
     * posX and posY are local coordinates.
     */
    private void createOnDieParticleEffect(float posX, float posY)
    {
        final BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(
                new CircleParticleEmitter(posX, posY, 50, 50), 3 , 3, 3,
                ResourcesManager.getInstance().redPixel_region, this.getVertexBufferObjectManager());
        particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-500.0f, 500.0f, -500.0f, 250.0f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(3));
        particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(0.2f, 0.2f));

        // This second blend call replaces the additive blend set above, so the particles draw with
        // premultiplied alpha.
        particleSystem.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.attachChild(particleSystem);

        // Removes the particle system after 5 s.
        this.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                detachChild(particleSystem);
            }
        }));
    }

    /**
     * Making the body static freezes the player so gravity and collisions no longer move it. The
     * sprite then shrinks from 0.8 to 0 over 1 s and is hidden after 2 s.
     */
    public void onDie()
    {
        playerBody.setType(BodyType.StaticBody);
        stopAnimation(0);
        this.registerEntityModifier(new ScaleModifier(1, 0.8f, 0));
        this.registerUpdateHandler(new TimerHandler(2, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                setVisible(false);
            }
        }));
        createOnDieParticleEffect(50, 50);
    }

    /**
     * AndEngine treats animateSpeed as the duration of each frame in milliseconds, so a larger
     * value plays the animation more slowly.
     */
    public void animateCharacter(long animateSpeed)
    {
        animate(animateSpeed);
    }
}
