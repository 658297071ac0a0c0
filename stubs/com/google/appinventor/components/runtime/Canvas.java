// Stand-in for App Inventor's Canvas component: a View of Width x Height that paints the texts drawn on
// it and turns a tap into Touched(x, y, touchedAnySprite), true when a sprite on it holds the point.
package com.google.appinventor.components.runtime;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;

public class Canvas extends View {
  final ArrayList<ImageSprite> sprites = new ArrayList<>();
  private final ArrayList<Object[]> texts = new ArrayList<>();
  private final Paint paint = new Paint();
  private final Form form;
  private int width, height;

  public Canvas(Form container) {
    super(container);
    form = container;
    paint.setTextAlign(Paint.Align.CENTER);
    container.$add(this);
  }

  public int Width() {
    return width;
  }

  public void Width(int width) {
    this.width = width;
  }

  public int Height() {
    return height;
  }

  public void Height(int height) {
    this.height = height;
  }

  public void DrawText(String text, int x, int y) {
    texts.add(new Object[] {text, x, y});
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onDraw(android.graphics.Canvas canvas) {
    for (Object[] text : texts) {
      canvas.drawText((String) text[0], (Integer) text[1], (Integer) text[2], paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      float x = event.getX(), y = event.getY();
      boolean touchedAnySprite = false;
      for (ImageSprite sprite : sprites) {
        touchedAnySprite |= sprite.X() <= x && x <= sprite.X() + sprite.Width()
            && sprite.Y() <= y && y <= sprite.Y() + sprite.Height();
      }
      form.dispatchEvent(this, "Touched", new Object[] {x, y, touchedAnySprite});
    }
    return true;
  }
}
