package com.meta.wearable.dat.camera.internal.abr;

import A4.m6_2;

import kotlin.Pair;

import G7.m_2;

import Z.G_2;

import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat;

import java.util.List;
import java.util.NoSuchElementException;

import p9.K0_2;

import r.u_2;

/**
 * Generates ABR ladder configurations for warp streaming.
 *
 * <p>Uses a stepped downsampling strategy:
 *
 * <ul>
 *   <li>If FPS > 15: drop to next lower supported FPS
 *   <li>If FPS <= 15: stay at current FPS
 *   <li>Drop to next lower valid resolution (staying at the lowest one at the bottom)
 * </ul>
 */
public final class AbrLadderGenerator {

  /**
   * Stateless, so the single shared instance serves every caller.
   */
  public static final AbrLadderGenerator INSTANCE = new AbrLadderGenerator();

  /** Valid resolutions (portrait orientation), ordered from highest to lowest. */
  private static final List<Pair> VALID_RESOLUTIONS =
      m6_2.h(
          new Pair[] {
            new Pair(720, 1280),
            new Pair(504, 896),
            new Pair(360, 640)
          });

  /** Valid frame rates, ordered from highest to lowest. */
  private static final List<Integer> VALID_FRAME_RATES = m6_2.h(new Integer[] {30, 24, 15, 7, 2});

  private AbrLadderGenerator() {}

  /**
   * Generates ABR ladder configurations for warp mode.
   *
   * <p>Generates two ladder strings using stepped downsampling:
   *
   * <ul>
   *   <li>FPS: If > 15, drop to next lower supported FPS; if <= 15, stay
   *   <li>Resolution: Drop to next lower valid resolution
   * </ul>
   *
   * @param nativeWidth Native encoder width (e.g., 720 for portrait)
   * @param nativeHeight Native encoder height (e.g., 1280 for portrait)
   * @param nativeFps Native encoder FPS (e.g., 30)
   * @return Pair of the two ladder strings
   */
  public Pair generateLaddersForWarp(int nativeWidth, int nativeHeight, int nativeFps) {
    // Snap FPS to a valid value
    int validFps = coerceToValidFps(nativeFps);

    // Ladder lower FPS: next lower supported FPS (or stay if already low)
    int lowerFps = getNextLowerFps(validFps);

    // Ladder lower resolution: one step down
    Pair lowerRes = getNextLowerResolution(nativeWidth, nativeHeight);
    // lowerRes holds (width, height) in first and second, matching VALID_RESOLUTIONS.
    int lowerRes_width = ((Number) lowerRes.getFirst()).intValue();
    int lowerRes_height = ((Number) lowerRes.getSecond()).intValue();

    // The lower rung, at lowerRes and lowerFps, is written first, and the native size at validFps
    // second.
    StringBuilder moreConservativeBuilder = u_2.i(lowerRes_width, lowerRes_height, "0,", ",", ",");
    G_2.x(moreConservativeBuilder, lowerFps, ",250000,", lowerRes_width, ",");
    G_2.x(moreConservativeBuilder, lowerRes_height, ",", validFps, ",500000,");
    G_2.x(moreConservativeBuilder, nativeWidth, ",", nativeHeight, ",");
    // The two ladders differ only in the constants 250000/500000 versus 240000/400000.
    String moreConservative = moreConservativeBuilder.append(validFps).toString();

    StringBuilder lessConservativeBuilder = u_2.i(lowerRes_width, lowerRes_height, "0,", ",", ",");
    G_2.x(lessConservativeBuilder, lowerFps, ",240000,", lowerRes_width, ",");
    G_2.x(lessConservativeBuilder, lowerRes_height, ",", validFps, ",400000,");
    G_2.x(lessConservativeBuilder, nativeWidth, ",", nativeHeight, ",");
    String lessConservative = lessConservativeBuilder.append(validFps).toString();

    // The first element is the more conservative ladder.
    return new Pair(moreConservative, lessConservative);
  }

  /**
   * Gets the next lower FPS using stepped downsampling strategy.
   *
   * <ul>
   *   <li>FPS > 15: return next lower FPS in the supported list
   *   <li>FPS <= 15: return current FPS
   * </ul>
   *
   * @param fps Current FPS
   * @return Next lower FPS, or same if already at low levels
   */
  private int getNextLowerFps(int fps) {
    // At 15 FPS or below the ladder keeps the same rate, so both rungs share it.
    if (fps <= 15) return fps;

    // This uses VideoFormat's list, not VALID_FRAME_RATES; an fps absent from it gives indexOf -1
    // and so index 0.
    List<Integer> fps_options = VideoFormat.Companion.getSUPPPORTED_FRAME_RATES();
    int nextIdx = fps_options.indexOf(fps);
    // At the last entry the index stays there instead of running past the end.
    nextIdx = Math.min(nextIdx + 1, fps_options.size() - 1);
    return ((Number) VideoFormat.Companion.getSUPPPORTED_FRAME_RATES().get(nextIdx)).intValue();
  }

  /**
   * Gets next lower resolution in the list (moving down one step).
   *
   * <ul>
   *   <li>Moves down to the next lower resolution option
   *   <li>At the bottom, stays at the lowest
   *   <li>An unknown resolution maps to the first entry
   * </ul>
   *
   * @param width Current width
   * @param height Current height
   * @return Pair of next lower (width, height)
   */
  private Pair getNextLowerResolution(int width, int height) {
    Pair current = new Pair(width, height);
    // Matching relies on Pair equality, so (504, 896) gives (360, 640), while (360, 640) stays put.
    int currentIdx = VALID_RESOLUTIONS.indexOf(current);
    // A size not in the list, such as landscape (1280, 720), gives -1 and so maps to (720, 1280).
    int nextIdx = Math.min(currentIdx + 1, VALID_RESOLUTIONS.size() - 1);
    return VALID_RESOLUTIONS.get(nextIdx);
  }

  /** Clamps FPS into the valid range and rounds it down to a value from VALID_FRAME_RATES. */
  private int coerceToValidFps(int fps) {
    int minFps = ((Number) m_2.G(VALID_FRAME_RATES)).intValue();
    int maxFps = ((Number) m_2.y(VALID_FRAME_RATES)).intValue();
    int coercedFps = K0_2.c(fps, minFps, maxFps);

    // Find the highest valid FPS that is <= coercedFps
    for (Number validFps : VALID_FRAME_RATES) {
      if (coercedFps >= validFps.intValue()) {
        return validFps.intValue();
      }
    }
    // Reached only if coercedFps is below every listed rate.
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }
}
