// Stand-in for App Inventor's ImageSprite component: a sprite on a Canvas, with its place, size, Enabled
// and Picture. The picture is kept by name; nothing here loads or paints it.
package com.google.appinventor.components.runtime;

public class ImageSprite {
  private int x, y, width, height;
  private boolean enabled = true;
  private String picture = "";

  public ImageSprite(Canvas container) {
    container.sprites.add(this);
  }

  public int X() {
    return x;
  }

  public void X(int x) {
    this.x = x;
  }

  public int Y() {
    return y;
  }

  public void Y(int y) {
    this.y = y;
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

  public boolean Enabled() {
    return enabled;
  }

  public void Enabled(boolean enabled) {
    this.enabled = enabled;
  }

  public String Picture() {
    return picture;
  }

  public void Picture(String picture) {
    this.picture = picture;
  }
}
