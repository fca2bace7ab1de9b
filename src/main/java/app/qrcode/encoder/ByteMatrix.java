/*
 * Grid of byte cells with a fixed size. A value of 0 or 1 is read as a light or dark module, and
 * any other value leaves the cell unset in the text dump. Callers address cells as (x, y), but
 * storage is row-major.
 */
package app.qrcode.encoder;

import java.util.Arrays;

public final class ByteMatrix {
  
  private final byte[][] bytes;
  private final int width;
  private final int height;
  
  public ByteMatrix(int width, int height) {
    // Rows come first, so every accessor indexes bytes[y][x]; the row count is height and each row
    // holds width cells.
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }
  
  public byte get(int x, int y) {
    return bytes[y][x];
  }
  
  public int getHeight() {
    return height;
  }
  
  public int getWidth() {
    return width;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bytes[y];
      for (int x = 0; x < width; ++x) {
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Cells that are not 0 or 1 print as two blanks, which keeps every printed column two
          // characters wide.
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

  /**
   * Returns the live backing array, so any writes through it change this matrix.
   */
  public byte[][] getArray() {
    return bytes;
  }

  public void set(int x, int y, int value) {
    bytes[y][x] = (byte) value;
  }

  public void setBoolean(int x, int y, boolean value) {
    bytes[y][x] = (byte) (value ? 1 : 0);
  }

  public void fill(byte value) {
    for (byte[] aByte : bytes) {
      Arrays.fill(aByte, value);
    }
  }
}
