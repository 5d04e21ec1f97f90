package com.meta.wearable.dat.camera.internal.abr;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat;

import java.util.List;
import java.util.NoSuchElementException;

/** Generates ABR (Adaptive Bit Rate) ladders for the Warp encoder. */
public final class AbrLadderGenerator {

  public static final AbrLadderGenerator INSTANCE = new AbrLadderGenerator();

  /** Resolution tiers, highest first. */
  private static final List<Pair<Integer, Integer>> VALID_RESOLUTIONS =
      CollectionsKt.listOf(new Pair<>(720, 1280), new Pair<>(504, 896), new Pair<>(360, 640));

  /** Frame rate tiers, highest first. */
  private static final List<Integer> VALID_FRAME_RATES =
      CollectionsKt.listOf(30, 24, 15, 7, 2);

  private AbrLadderGenerator() {}

  /**
   * Generate ABR ladders for Warp encoder from stream config.
   *
   * @param width Primary resolution width
   * @param height Primary resolution height
   * @param fps Stream frame rate
   * @return Pair of two comma-separated ABR ladder strings, the second with lower bitrates
   */
  public final Pair<String, String> generateLaddersForWarp(int width, int height, int fps) {
    int validFps = coerceToValidFps(fps);
    int lowerFps = getNextLowerFps(validFps);
    // The match is exact and ordered: (720, 1280) lowers to (504, 896), but (1280, 720) is
    // unlisted and yields (720, 1280).
    Pair<Integer, Integer> lowerResolution = getNextLowerResolution(width, height);
    int lowerWidth = ((Number) lowerResolution.getFirst()).intValue();
    int lowerHeight = ((Number) lowerResolution.getSecond()).intValue();

    // Lower resolution at the lower and at the valid frame rate, then the requested resolution.
    StringBuilder sbA = new StringBuilder("0,").append(lowerWidth).append(",").append(lowerHeight).append(",");
    sbA.append(lowerFps).append(",250000,").append(lowerWidth).append(",");
    sbA.append(lowerHeight).append(",").append(validFps).append(",500000,");
    sbA.append(width).append(",").append(height).append(",");
    String abrLadderA = sbA.append(validFps).toString();

    // Second ladder with the same resolutions but lower bitrates
    StringBuilder sbB = new StringBuilder("0,").append(lowerWidth).append(",").append(lowerHeight).append(",");
    sbB.append(lowerFps).append(",240000,").append(lowerWidth).append(",");
    sbB.append(lowerHeight).append(",").append(validFps).append(",400000,");
    sbB.append(width).append(",").append(height).append(",");
    String abrLadderB = sbB.append(validFps).toString();

    // The two ladders differ only in the 250000/500000 versus 240000/400000 values.
    return new Pair<>(abrLadderA, abrLadderB);
  }

  /** Returns the closest valid frame rate not exceeding the given value. */
  private int coerceToValidFps(int fps) {
    // Clamping to [2, 30] guarantees the scan below matches a tier; for example 100 -> 30, 20 ->
    // 15, 1 -> 2.
    int coercedFps = RangesKt.coerceIn(fps, ((Number) CollectionsKt.last(VALID_FRAME_RATES)).intValue(), ((Number) CollectionsKt.first(VALID_FRAME_RATES)).intValue());
    for (Number valid : VALID_FRAME_RATES) {
      if (coercedFps >= valid.intValue()) {
        return valid.intValue();
      }
    }
    // Unreachable after the clamp, since the last tier, 2, always matches.
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }

  /** Returns the next lower valid frame rate from the given value. */
  private int getNextLowerFps(int currentFps) {
    // Rates of 15 or below are returned unchanged, so lowerFps equals validFps there.
    if (currentFps <= 15) {
      return currentFps;
    }
    VideoFormat.Companion companion = VideoFormat.Companion;
    List<Integer> validFrameRates = companion.getSUPPPORTED_FRAME_RATES();
    // An unlisted rate gives indexOf -1 and so the first supported rate; the last entry maps to
    // itself.
    int index = Math.min(validFrameRates.indexOf(currentFps) + 1, validFrameRates.size() - 1);
    return ((Number) companion.getSUPPPORTED_FRAME_RATES().get(index)).intValue();
  }

  /** Returns the next lower resolution tier from the given resolution. */
  private Pair<Integer, Integer> getNextLowerResolution(int currentWidth, int currentHeight) {
    Pair<Integer, Integer> current = new Pair<>(currentWidth, currentHeight);
    // The same index rule applies: an unlisted size yields the first tier, 720x1280, and 360x640
    // maps to itself.
    int index = Math.min(VALID_RESOLUTIONS.indexOf(current) + 1, VALID_RESOLUTIONS.size() - 1);
    return VALID_RESOLUTIONS.get(index);
  }
}
