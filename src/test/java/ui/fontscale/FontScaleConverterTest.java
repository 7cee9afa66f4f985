package ui.fontscale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The converter's two lookups: sp to dp along the table, and back. */
public class FontScaleConverterTest {

  @Test
  public void spAndDpLookUpTheirOwnTable() {
    FontScaleConverter converter =
        new FontScaleConverter(new float[] {8f, 10f, 20f}, new float[] {16f, 20f, 30f});
    assertEquals(20f, converter.toDp(10f), 0.001f);
    assertEquals(25f, converter.toDp(15f), 0.001f);
    assertEquals(10f, converter.toSp(20f), 0.001f);
    assertEquals(15f, converter.toSp(25f), 0.001f);
  }
}
