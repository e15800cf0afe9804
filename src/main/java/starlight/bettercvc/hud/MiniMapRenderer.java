/*
 * Draws a round, rotating minimap in the top-left corner of the HUD from a 96 by 96 image that is
 * rebuilt on the client tick. tick tracks the world key and the floored player block position. On
 * the first tick in a world it creates and registers the texture, and after that it repaints the
 * image only when that block position changes. regenerate colours each pixel from the top block of
 * its column, using colorFor, biome tints and elevation shading. renderHud runs every frame: it
 * pans the image with a spring toward the exact player position, rotates it by the player's yaw
 * and overlays a border, a centre marker and compass letters.
 */
package starlight.bettercvc.hud;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

import starlight.bettercvc.BetterCVC;

public final class MiniMapRenderer {

	private static final class_2960 MASK_TEXTURE =
			class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/minimap_mask.png");

	/**
	 * Loaded once by ensureTexture and not cleared by dispose, so it is kept across world changes.
	 */
	private static class_1011 maskImage;

	/**
	 * The image covers MAP_SIZE blocks per side at one block per pixel, and RADIUS is half of
	 * that; pixels farther than RADIUS from the centre are left transparent.
	 */
	private static final int MAP_SIZE = 96;
	private static final int RADIUS = 48;
	private static final int HUD_X = 10;
	private static final int HUD_Y = 10;
	private static final int COMPASS_PADDING = 10;
	private static boolean enabled = true;
	private static class_1011 image;
	private static class_1043 texture;
	private static class_2960 textureId;
	private static class_5321<class_1937> lastWorldKey;
	/**
	 * Block the image is centred on; Integer.MIN_VALUE means no image has been built for the
	 * current world yet, and tick uses that to start the first build.
	 */
	private static int centerX = Integer.MIN_VALUE;
	private static int centerZ = Integer.MIN_VALUE;

	// Spring position (player-follow smoothing)
	private static double smoothX = Double.NaN;
	private static double smoothZ = Double.NaN;

	// Spring velocity (player-follow smoothing)
	private static double velX = 0;
	private static double velZ = 0;

	private MiniMapRenderer() {}

	/**
	 * Only gates tick and renderHud; the texture and positions are kept, so re-enabling resumes
	 * from the last image.
	 */
	public static void toggle() {
		enabled = !enabled;
	}

	/**
	 * Must run before renderHud can draw anything, since textureId stays null until the first tick
	 * in a world reaches ensureTexture.
	 */
	public static void tick(class_310 client) {
		if (!enabled) return;
		if (client.field_1724 == null) return;
		if (client.field_1687 == null) return;

		class_5321<class_1937> worldKey = client.field_1687.method_27983();
		// Entering a different world releases the old texture and resets the centre and the
		// spring, so the code below takes the first-build path and the map does not pan over from
		// the old position.
		if (lastWorldKey == null || !lastWorldKey.equals(worldKey)) {
			dispose(client);
			lastWorldKey = worldKey;
			centerX = Integer.MIN_VALUE;
			centerZ = Integer.MIN_VALUE;
			smoothX = Double.NaN;
			smoothZ = Double.NaN;
		}

		// Flooring gives the block the player stands in, so movement inside one block causes no
		// repaint; for example x = -0.3 floors to -1.
		int px = class_3532.method_15357(client.field_1724.method_23317());
		int pz = class_3532.method_15357(client.field_1724.method_23321());
		if (centerX == Integer.MIN_VALUE) {
			centerX = px;
			centerZ = pz;

			ensureTexture(client);
			regenerate(client);
			return;
		}

		// Repaints only on a block change; movement inside the block is handled by panning in
		// renderHud.
		if (px != centerX || pz != centerZ) {
			centerX = px;
			centerZ = pz;
			regenerate(client);
		}
	}

	public static void renderHud(class_332 ctx, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		if (!enabled) return;
		if (client.field_1724 == null) return;
		if (textureId == null) return;

		// Target position
		double targetX = client.field_1724.method_23317();
		double targetZ = client.field_1724.method_23321();

		// Initialise spring on first frame
		if (Double.isNaN(smoothX)) {
			smoothX = targetX;
			smoothZ = targetZ;
		}

		// Critically-damped spring  (k=100, c=2*sqrt(k)=20 -> zeta=1)
		// No overshoot and no wobbling.
		double k = 100.0;
		double c = 2.0 * Math.sqrt(k);
		// Each call advances the spring by a fixed 1/60 second, whatever time passed between
		// frames. Example: with the target one block ahead and the spring at rest, acceleration is
		// 100, velocity becomes about 1.667 and the position moves about 0.028 blocks this frame.
		double dt = 1.0 / 60.0;

		double ax = k * (targetX - smoothX) - c * velX;
		double az = k * (targetZ - smoothZ) - c * velZ;

		velX += ax * dt;
		velZ += az * dt;

		smoothX += velX * dt;
		smoothZ += velZ * dt;

		// Sub-pixel world offset for smooth panning
		float fracX = (float) (smoothX - centerX);
		// centerX is the floored block, so at rest this is the player's offset inside the block (0
		// to 1), plus any lag while the spring catches up; it keeps the map moving between
		// repaints.
		float fracZ = (float) (smoothZ - centerZ);

		// Snap to zero when very close to avoid residual sub-pixel drift
		if (Math.abs(fracX) < 0.001f) fracX = 0f;
		if (Math.abs(fracZ) < 0.001f) fracZ = 0f;

		// ---- Rotation ----
		float yaw = client.field_1724.method_5705(tickCounter.method_60637(true));
		// Subtracting yaw from 180 degrees turns the map against the player's turn; drawCompass
		// uses the same angle, so the letters stay aligned with the terrain.
		float rot = (float) Math.toRadians(180f - yaw);

		int cx = HUD_X + RADIUS;
		int cy = HUD_Y + RADIUS;

		Matrix3x2fStack m = ctx.method_51448();

		// Rotate map image
		m.pushMatrix();
		// Applied to the image in reverse order: move the HUD centre to the origin, shift by the
		// sub-block offset, rotate, then move back, so the image spins around the marker rather
		// than around its corner.
		m.translate(cx, cy);
		m.rotate(rot);
		m.translate(-fracX, -fracZ);
		m.translate(-cx, -cy);

		ctx.method_25290(
				class_10799.field_56883,
				textureId,
				HUD_X, HUD_Y,
				0, 0,
				MAP_SIZE, MAP_SIZE,
				MAP_SIZE, MAP_SIZE);

		// Popping here keeps the border, marker and compass unrotated; they are drawn after the
		// map, so they sit on top of it.
		m.popMatrix();

		// Circular border
		drawCircularBorder(ctx);

		// Player marker (the world rotates around it)
		ctx.method_25294(cx - 2, cy - 2, cx + 2, cy + 2, 0xFFFF0000);

		// Compass
		drawCompass(ctx, yaw);
	}

	/**
	 * Fills single pixels whose squared distance from the centre lies between 46² and 49² (2116 to
	 * 2401), giving a ring from radius 46 to 49 around the map's 48-pixel edge.
	 */
	private static void drawCircularBorder(class_332 ctx) {
		int cx = HUD_X + RADIUS;
		int cy = HUD_Y + RADIUS;
		int inner = RADIUS - 2;
		int outer = RADIUS + 1;

		// Moves every ring pixel up by one row.
		int staircaseOffset = -1;

		for (int y = -outer; y <= outer; y++) {
			for (int x = -outer; x <= outer; x++) {
				int dist = x * x + y * y;
				if (dist <= outer * outer && dist >= inner * inner) {
					ctx.method_25294(cx + x, cy + y + staircaseOffset, cx + x + 1, cy + y + staircaseOffset + 1, 0xFF000000);
				}
			}
		}
	}

	// Compass (rotating with map)
	private static void drawCompass(class_332 ctx, float yaw) {
		class_310 client = class_310.method_1551();

		int cx = HUD_X + RADIUS;
		int cy = HUD_Y + RADIUS;

		// Letters sit COMPASS_PADDING pixels outside the map edge.
		float r = RADIUS + COMPASS_PADDING;

		// Match map rotation exactly
		float t = (float) Math.toRadians(180f - yaw);

		drawCompassLetter(ctx, client, "N", cx, cy, rotate(0, -r, t));
		drawCompassLetter(ctx, client, "E", cx, cy, rotate(r, 0, t));
		drawCompassLetter(ctx, client, "S", cx, cy, rotate(0, r, t));
		drawCompassLetter(ctx, client, "W", cx, cy, rotate(-r, 0, t));
	}

	/**
	 * Rotates (x, y) by t radians; for example (0, -r) with t = π/2 gives (r, 0).
	 */
	private static float[] rotate(float x, float y, float t) {
		float c = (float) Math.cos(t);
		float s = (float) Math.sin(t);
		return new float[]{
				x * c - y * s,
				x * s + y * c
		};
	}

	/**
	 * o is the offset from rotate. The text is centred on it horizontally by half its width and
	 * moved up 4 pixels.
	 */
	private static void drawCompassLetter(class_332 ctx, class_310 client, String s, int cx, int cy, float[] o) {
		int w = client.field_1772.method_1727(s);
		ctx.method_51433(client.field_1772, s, (int) (cx + o[0] - w / 2f), (int) (cy + o[1] - 4), 0xFFFFFFFF, true);
	}

	/**
	 * Does nothing while texture is set; dispose clears texture, so each new world gets a fresh
	 * image. Registering textureId is what lets renderHud draw it.
	 */
	private static void ensureTexture(class_310 client) {
		if (texture != null) return;
		image = new class_1011(MAP_SIZE, MAP_SIZE, false);
		texture = new class_1043(() -> "better-cvc:minimap", image);
		textureId = class_2960.method_60655(BetterCVC.MOD_ID, "dynamic/minimap");
		client.method_1531().method_4616(textureId, texture);
		// A missing or unreadable mask is rethrown as a RuntimeException, which propagates out of
		// tick.
		if (maskImage == null) {
			try {
				var res = class_310.method_1551()
						.method_1478()
						.method_14486(MASK_TEXTURE);

				if (res.isPresent()) {
					maskImage = class_1011.method_4309(res.get().method_14482());
				} else {
					throw new RuntimeException("Minimap mask texture not found");
				}
			} catch (Exception e) {
				throw new RuntimeException("Failed to load minimap mask", e);
			}
		}
	}

	/**
	 * Returns without drawing until ensureTexture has created the image; the texture's method_4524
	 * is called once, after every pixel is written.
	 */
	private static void regenerate(class_310 client) {
		class_638 world = client.field_1687;
		if (world == null || image == null || texture == null) return;

		for (int z = 0; z < MAP_SIZE; z++) {
			for (int x = 0; x < MAP_SIZE; x++) {

				// Pixel (x, z) maps to world column (centerX + x - 48, centerZ + z - 48), so pixel
				// (48, 48) is the player's column; pixels outside the circle get 0, which has zero
				// alpha.
				int dx = x - RADIUS;
				int dz = z - RADIUS;
				if (dx * dx + dz * dz > RADIUS * RADIUS) {
					image.method_4305(x, z, 0);
					continue;
				}

				int wx = centerX + dx;
				int wz = centerZ + dz;

				int topY = world.method_8624(class_2902.class_2903.field_13202, wx, wz);
				// The heightmap value is treated as one above the surface, so topY - 1 is the
				// block sampled.
				int sampleY = topY - 1;

				class_2338 pos = new class_2338(wx, sampleY, wz);
				class_2680 state = world.method_8320(pos);
				// Fluids are checked first and skip elevation shading, so water keeps a flat,
				// biome-tinted colour.
				if (!state.method_26227().method_15769()) {

					// 💧 Water
					if (state.method_26227().method_15767(class_3486.field_15517)) {
						int waterCol = 0xFF3A6FD8;
						int biomeWater = applyBiomeTint(world, wx, wz, waterCol, TintType.WATER);
						image.method_4305(x, z, argbToAbgr(biomeWater));
						continue;
					}

					// 🛢 Lava
					if (state.method_26227().method_15767(class_3486.field_15518)) {
						image.method_4305(x, z, argbToAbgr(0xFFD65A1F));
						continue;
					}
				}
				// States that pass method_26215 are coloured from the biome instead of colorFor. A
				// biome warmer than 1.0 that fails method_48163 gives the desert colour; otherwise
				// a method_33599 match gives white; anything else gives biome-tinted grass. None
				// of these are elevation-shaded.
				if (state.method_26215()) {

					class_1959 biome = world.method_23753(pos).comp_349();
					float temp = biome.method_8712();

					// Desert
					if (temp > 1.0f && !biome.method_48163()) {
						image.method_4305(x, z, argbToAbgr(0xFFE3D49A));
						continue;
					}

					// Snow
					if (biome.method_33599(pos, world.method_8615())) {
						image.method_4305(x, z, argbToAbgr(0xFFFFFFFF));
						continue;
					}

					// Default: plains/forest grass base
					int grassBase = 0xFF5DAF5D;

					int biomeTinted = applyBiomeTint(world, wx, wz, grassBase, TintType.GRASS);

					image.method_4305(x, z, argbToAbgr(biomeTinted));
					continue;
				}

				// Other blocks get colorFor, then a brightness shift between -40 and +40 based on
				// height.
				int color = colorFor(world, state, wx, wz);
				int shade = elevationShade(world, topY);
				color = applyBrightness(color, shade);

				image.method_4305(x, z, argbToAbgr(color));
			}
		}

		texture.method_4524();
	}

	/**
	 * Checks run top to bottom and the first match wins, so specific entries must stay above the
	 * broader tag checks and the fallback. The last argument to finalizeColor is the noise
	 * strength: 3 for grass and plants, 2 for most blocks, 1 for stone and the fallback.
	 */
	private static int colorFor(class_638 world, class_2680 s, int x, int z) {

		if (s.method_26215()) return 0;

		/* 🌿 GRASS */
		if (s.method_27852(class_2246.field_10219)) {
			int grassBase = 0xFF5DAF5D;
			int tinted = applyBiomeTint(world, x, z, grassBase, TintType.GRASS);
			return finalizeColor(s, tinted, x, z, 3);
		}

		if (s.method_27852(class_2246.field_10566)) return finalizeColor(s, 0xFF8A6A3F, x, z, 2);
		if (s.method_27852(class_2246.field_10253)) return finalizeColor(s, 0xFF7A5A3A, x, z, 2);
		if (s.method_27852(class_2246.field_28685)) return finalizeColor(s, 0xFF6A4A2A, x, z, 2);
		if (s.method_27852(class_2246.field_37576)) return finalizeColor(s, 0xFF5A4A3A, x, z, 2);
		if (s.method_27852(class_2246.field_37547)) return finalizeColor(s, 0xFF4F4030, x, z, 2);

		/* 🌊 WATER */
		if (s.method_27852(class_2246.field_10382) || s.method_27852(class_2246.field_10422)) {
			int baseWater = 0xFF3A6FD8;
			int waterTint = applyBiomeTint(world, x, z, baseWater, TintType.WATER);
			return finalizeColor(s, waterTint, x, z, 2);
		}

		/* LAVA */
		if (s.method_27852(class_2246.field_10164)) return finalizeColor(s, 0xFFD65A1F, x, z, 2);

		/* 🌿 GRASS-TINTED BLOCKS */
		if (s.method_27852(class_2246.field_10194)) {
			int base = 0xFF8B7A4A;
			int tinted = applyBiomeTint(world, x, z, base, TintType.GRASS);
			return finalizeColor(s, tinted, x, z, 2);
		}

		if (s.method_27852(class_2246.field_10362)) {
			int base = 0xFF6F5A3A;
			int tinted = applyBiomeTint(world, x, z, base, TintType.GRASS);
			return finalizeColor(s, tinted, x, z, 2);
		}

		/* 🌿 GRASS-TINTED PLANTS */
		if (s.method_27852(class_2246.field_10479)
				|| s.method_27852(class_2246.field_10214)
				|| s.method_27852(class_2246.field_10112)
				|| s.method_27852(class_2246.field_10313)) {
			int base = 0xFF7ACF7A;
			int tinted = applyBiomeTint(world, x, z, base, TintType.GRASS);
			return finalizeColor(s, tinted, x, z, 3);
		}

		/* 🌿 FOLIAGE (ALL LEAVES) */
		if (s.method_26164(class_3481.field_15503)) {
			int leafBase = 0xFF3E8F4E;
			int tinted = applyBiomeTint(world, x, z, leafBase, TintType.FOLIAGE);
			return finalizeColor(s, tinted, x, z, 2);
		}

		if (s.method_27852(class_2246.field_10520)) return finalizeColor(s, 0xFF6B5A3A, x, z, 2);
		if (s.method_27852(class_2246.field_10402)) return finalizeColor(s, 0xFF7A6A8A, x, z, 2);
		if (s.method_27852(class_2246.field_28681)) return finalizeColor(s, 0xFF4FAF6A, x, z, 3);
		if (s.method_27852(class_2246.field_10293)) return finalizeColor(s, 0xFF9FAF4A, x, z, 3);
		if (s.method_27852(class_2246.field_10609)) return finalizeColor(s, 0xFFDD8A2F, x, z, 3);
		if (s.method_27852(class_2246.field_10247)) return finalizeColor(s, 0xFFB89A4A, x, z, 3);
		if (s.method_27852(class_2246.field_10341)) return finalizeColor(s, 0xFF9F2F2F, x, z, 3);
		if (s.method_27852(class_2246.field_10424)) return finalizeColor(s, 0xFF6FCF6F, x, z, 3);
		if (s.method_27852(class_2246.field_10211)) return finalizeColor(s, 0xFF7FBF4F, x, z, 3);
		if (s.method_27852(class_2246.field_10431)) return finalizeColor(s, 0xFF8B6A4A, x, z, 2);
		if (s.method_27852(class_2246.field_10037)) return finalizeColor(s, 0xFF5A3F2A, x, z, 2);
		if (s.method_27852(class_2246.field_10511)) return finalizeColor(s, 0xFFD8CFAF, x, z, 2);
		if (s.method_27852(class_2246.field_10306)) return finalizeColor(s, 0xFF9A5A2A, x, z, 2);
		if (s.method_27852(class_2246.field_10533)) return finalizeColor(s, 0xFFC85A3A, x, z, 2);
		if (s.method_27852(class_2246.field_10010)) return finalizeColor(s, 0xFF3A2416, x, z, 2);
		if (s.method_27852(class_2246.field_37545)) return finalizeColor(s, 0xFF7A3A3A, x, z, 2);
		if (s.method_27852(class_2246.field_42729)) return finalizeColor(s, 0xFFE6A3B3, x, z, 2);
		if (s.method_27852(class_2246.field_22118)) return finalizeColor(s, 0xFF8B2E3C, x, z, 2);
		if (s.method_27852(class_2246.field_22111)) return finalizeColor(s, 0xFF2E8B7E, x, z, 2);

		/* WOOD */
		if (isWoodenBlock(s)) {
			int base = woodBaseColor(s); // per-wood color

			if (base != -1)
				return finalizeColor(s, base, x, z, 2);
		}

		/* ⛰ STONE */
		if (s.method_27852(class_2246.field_10340)) return finalizeColor(s, 0xFF8E8E8E, x, z, 1);
		if (s.method_27852(class_2246.field_28888)) return finalizeColor(s, 0xFF545454, x, z, 1);

		return finalizeColor(s, 0xFFAAAAAA, x, z, 1); // safe neutral fallback
	}

	/**
	 * Adds delta to each colour channel and clamps to 0..255, keeping alpha; for example, red 240
	 * with delta 40 becomes 255.
	 */
	private static int applyBrightness(int argb, int delta) {
		int a = (argb >>> 24) & 0xFF;
		int r = class_3532.method_15340(((argb >>> 16) & 0xFF) + delta, 0, 255);
		int g = class_3532.method_15340(((argb >>> 8) & 0xFF) + delta, 0, 255);
		int b = class_3532.method_15340((argb & 0xFF) + delta, 0, 255);
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	/**
	 * Swaps red and blue and keeps alpha and green, because pixels are written in ABGR order; for
	 * example, 0xFF112233 becomes 0xFF332211.
	 */
	private static int argbToAbgr(int c) {
		return (c & 0xFF00FF00) | ((c & 0x00FF0000) >> 16) | ((c & 0x000000FF) << 16);
	}

	/**
	 * Nulling textureId makes renderHud return early until tick builds a new texture.
	 */
	private static void dispose(class_310 client) {
		if (textureId != null) {
			client.method_1531().method_4615(textureId);
		}
		texture = null;
		image = null;
		textureId = null;
	}

	private enum TintType {GRASS, FOLIAGE, WATER}

	/**
	 * The biome is looked up at y = 0 for the column, so height does not change the tint; only
	 * GRASS passes the coordinates on to the biome colour call.
	 */
	private static int applyBiomeTint(class_638 world, int x, int z, int base, TintType type) {

		int biomeColor = switch (type) {
			case GRASS -> world.method_23753(new class_2338(x, 0, z)).comp_349().method_8711(x, z);
			case FOLIAGE -> world.method_23753(new class_2338(x, 0, z)).comp_349().method_8698();
			case WATER -> world.method_23753(new class_2338(x, 0, z)).comp_349().method_8687();
		};

		return multiplyColor(base, biomeColor);
	}

	/**
	 * Shifts each channel by -3 to +4, using three 3-bit fields of the block's hash code. Every
	 * position of the same block gets the same shift, while different blocks that share a base
	 * colour can still differ.
	 */
	private static int uniqueVariant(class_2680 state, int color) {
		int seed = state.method_26204().hashCode();

		int r = (color >> 16) & 0xFF;
		int g = (color >> 8) & 0xFF;
		int b = color & 0xFF;

		int dr = ((seed >> 0) & 0x07) - 3;
		int dg = ((seed >> 3) & 0x07) - 3;
		int db = ((seed >> 6) & 0x07) - 3;

		r = class_3532.method_15340(r + dr, 0, 255);
		g = class_3532.method_15340(g + dg, 0, 255);
		b = class_3532.method_15340(b + db, 0, 255);

		return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
	}

	/**
	 * Multiplies channel by channel and scales by 255, taking alpha from base only; for example,
	 * red 200 times tint red 128 gives 25600 / 255 = 100.
	 */
	private static int multiplyColor(int base, int tint) {
		int a = (base >>> 24) & 0xFF;

		int br = (base >>> 16) & 0xFF;
		int bg = (base >>> 8) & 0xFF;
		int bb = base & 0xFF;

		int tr = (tint >>> 16) & 0xFF;
		int tg = (tint >>> 8) & 0xFF;
		int tb = tint & 0xFF;

		int r = (br * tr) / 255;
		int g = (bg * tg) / 255;
		int b = (bb * tb) / 255;

		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	/**
	 * Hashes the column coordinates, letting int overflow wrap, and takes three 3-bit fields, each
	 * giving -3 to +4, scaled by strength. Example: x = 1, z = 0 gives h = 73428767 and shifts of
	 * 4, 0 and 1, so with strength 3 red rises by 12, green stays and blue rises by 3.
	 */
	private static int spatialVariant(int color, int x, int z, int strength) {
		int h = (x * 73428767) ^ (z * 912931);

		int a = (color >>> 24) & 0xFF;
		int r = (color >> 16) & 0xFF;
		int g = (color >> 8) & 0xFF;
		int b = color & 0xFF;

		int dr = ((h >> 0) & 0x07) - 3;
		int dg = ((h >> 3) & 0x07) - 3;
		int db = ((h >> 6) & 0x07) - 3;

		r = class_3532.method_15340(r + dr * strength, 0, 255);
		g = class_3532.method_15340(g + dg * strength, 0, 255);
		b = class_3532.method_15340(b + db * strength, 0, 255);

		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	// 🌿 REUSABLE COLOR PIPELINE (single source of truth)
	private static int finalizeColor(class_2680 s, int base, int x, int z, int strength) {
		// The block-based shift comes first, then the position-based noise; both clamp each
		// channel.
		base = uniqueVariant(s, base);
		base = spatialVariant(base, x, z, strength);
		return base;
	}

	// 🌾 Plants: stronger spatial variation
	private static int plantColor(class_2680 s, int base, int x, int z) {
		return finalizeColor(s, base, x, z, 4);
	}

	/**
	 * Maps y linearly between the world's bottom and top, clamps to 0..1, eases with smoothstep
	 * and scales to -40..+40. The bottom gives -40 and the midpoint 0; a quarter of the way up
	 * gives t = 0.15625 and a shade of -27.
	 */
	private static int elevationShade(class_638 world, int y) {

		int bottom = world.method_31607();
		int top = world.method_31600();

		float t = (float) (y - bottom) / (top - bottom);
		t = class_3532.method_15363(t, 0f, 1f);

		// SMOOTH STEP (removes blockiness)
		t = t * t * (3f - 2f * t);

		// maximum brightness difference (increase for fancy, decrease for clean)
		int max = 40;

		// convert to [-max, +max]
		return Math.round((t * 2f - 1f) * max);
	}

	// 🌲 Get base color per wood type
	private static int woodBaseColor(class_2680 s) {
		String id = s.method_26204()
				.method_40142()
				.method_40237()
				.method_29177()
				.method_12832();

		// dark_oak is tested before oak because any id containing dark_oak also contains oak;
		// matching is by substring, so any id containing a wood name gets that wood's colour.
		if (id.contains("dark_oak")) return 0xFF4B2E1A;
		if (id.contains("oak")) return 0xFFB89A6A;
		if (id.contains("spruce")) return 0xFF6F4E2C;
		if (id.contains("birch")) return 0xFFD7C58A;
		if (id.contains("jungle")) return 0xFFB0703C;
		if (id.contains("acacia")) return 0xFFC7653E;
		if (id.contains("mangrove")) return 0xFF7B3F3F;
		if (id.contains("cherry")) return 0xFFE6A3B3;
		if (id.contains("bamboo")) return 0xFFD6D18A;
		if (id.contains("crimson")) return 0xFF8B2E3C;
		if (id.contains("warped")) return 0xFF2E8B7E;

		return -1;
	}

	// 🪵 WOODEN BLOCK DETECTOR (any block in one of the wood-related tags)
	private static boolean isWoodenBlock(class_2680 s) {
		return s.method_26164(class_3481.field_15471)
				|| s.method_26164(class_3481.field_15468)
				|| s.method_26164(class_3481.field_15502)
				|| s.method_26164(class_3481.field_17619)
				|| s.method_26164(class_3481.field_15494)
				|| s.method_26164(class_3481.field_15491)
				|| s.method_26164(class_3481.field_15477)
				|| s.method_26164(class_3481.field_15499)
				|| s.method_26164(class_3481.field_15500)
				|| s.method_26164(class_3481.field_25147)
				|| s.method_26164(class_3481.field_16584);
	}
}
