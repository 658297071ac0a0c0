/*
 * Runs Accueil under Robolectric. Each test builds and sets up a fresh activity, whose creation
 * runs $define and Initialize. The tests then check the form environment, the texts Canvas1 paints
 * and what taps do to the ribbons. Painted texts are read back from Robolectric's record of
 * drawText calls on a bitmap-backed canvas, and each tap is a down and an up MotionEvent sent to
 * Canvas1.
 */
package com.calsanix.premierspaslejeu.PremiersPas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class AccueilTest {
  private Accueil accueil;

  @Before
  public void start() {
    accueil = Robolectric.buildActivity(Accueil.class).setup().get();
  }

  @Test
  public void startsWithItsComponentsAndGlobals() {
    assertSame(accueil.Canvas1, accueil.lookupInFormEnvironment(Accueil.Lit26, null));
    assertSame(accueil.ImageSprite1, accueil.lookupInFormEnvironment(Accueil.Lit7, null));
    assertEquals(320, accueil.Canvas1.Width());
    assertEquals(480, accueil.Canvas1.Height());
    assertEquals(Arrays.asList(accueil.ImageSprite2, accueil.ImageSprite3, accueil.ImageSprite4), rubans());
    assertEquals(Arrays.asList(0, 0, 0), etats());
    for (ImageSprite sprite : Arrays.asList(accueil.ImageSprite1, accueil.ImageSprite2, accueil.ImageSprite3, accueil.ImageSprite4)) {
      assertTrue(sprite.Enabled());
    }
  }

  @Test
  public void theStartWritesBothTextsOnCanvas1() {
    // Touche le fond pour griser brings the running total to 27, within Linewidth 30. Adding les
    // takes it to 31, so a second line starts one Taille (20) lower, at y 150.
    assertEquals(
        Arrays.asList("Bienvenue dans @160,40", "Premiers Pas @160,70",
            "Touche le fond pour griser @160,130", "les rubans @160,150"),
        drawnTexts());
  }

  // A word joins the last line while the running total (1 + its length per word, never reset) stays
  // within Linewidth x the number of lines: 3, 8 | 14 | 21, 26, 30 with Linewidth 10.
  @Test
  public void aProcedureWrapsTextByTheRunningTotal() throws Throwable {
    // Initialize has already drawn four lines, so only what this call adds is compared.
    int before = drawnTexts().size();
    Accueil.EcrireTexte("un deux trois quatre cinq six", 300, 15, 10);
    List<String> lines = drawnTexts();
    assertEquals(
        Arrays.asList("un deux @160,300", "trois @160,315", "quatre cinq six @160,330"),
        lines.subList(before, lines.size()));
  }

  @Test
  public void anUnboundFrameVariableIsARuntimeError() {
    Accueil$frame4 frame = new Accueil$frame4();
    // A java.lang.Package in a frame variable is how the procedures mark it unbound.
    frame.$compteur = Object.class.getPackage();
    YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> frame.lambda$Fn51.apply1(1));
    assertEquals("The variable compteur is not bound in the current context", error.getMessage());
  }

  @Test
  public void aTouchAwayFromTheSpritesResetsTheRibbonsInState0() {
    // Sets the second entry, ImageSprite3's state, to 1 in the list the form itself holds, so the
    // handler sees the change.
    etats().set(1, 1);
    // The point (160, 450) lies below every sprite, so touchedAnySprite is false.
    tap(160, 450);
    assertReset(accueil.ImageSprite2);
    assertTrue(accueil.ImageSprite3.Enabled());
    assertEquals("", accueil.ImageSprite3.Picture());
    assertReset(accueil.ImageSprite4);
  }

  @Test
  public void aTouchOnASpriteOrWithImageSprite1DisabledChangesNothing() {
    // The point (50, 350) falls inside ImageSprite2, which spans 20..80 and 320..380, so nothing
    // changes. The next tap misses every sprite, but ImageSprite1 is disabled by then.
    tap(50, 350);
    accueil.ImageSprite1.Enabled(false);
    tap(160, 450);
    for (ImageSprite ruban : Arrays.asList(accueil.ImageSprite2, accueil.ImageSprite3, accueil.ImageSprite4)) {
      assertTrue(ruban.Enabled());
      assertEquals("", ruban.Picture());
    }
  }

  private List<?> rubans() {
    return (List<?>) accueil.lookupInFormEnvironment(Accueil.Lit34, null);
  }

  @SuppressWarnings("unchecked")
  private List<Object> etats() {
    return (List<Object>) accueil.lookupInFormEnvironment(Accueil.Lit344, null);
  }

  private static void assertReset(ImageSprite ruban) {
    assertFalse(ruban.Enabled());
    assertEquals("RubanModeleGris.png", ruban.Picture());
  }

  // What Canvas1 paints, as "text @x,y".
  private List<String> drawnTexts() {
    // Repainting replays every text drawn so far, so the list also holds texts from earlier calls.
    android.graphics.Canvas canvas = new android.graphics.Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
    accueil.Canvas1.draw(canvas);
    ShadowLegacyCanvas shadow = Shadow.extract(canvas);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
      ShadowCanvas.TextHistoryEvent text = shadow.getDrawnTextEvent(i);
      texts.add(text.text + " @" + (int) text.x + "," + (int) text.y);
    }
    return texts;
  }

  private void tap(float x, float y) {
    // Touched is raised by the up event; x and y are canvas pixels.
    accueil.Canvas1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    accueil.Canvas1.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
  }
}
