/*
 * Scores a module grid so that mask choices can be compared; a lower total means a better layout.
 * Four static penalties each read the matrix through getArray and treat 1 as dark. runPenalty
 * looks at long same-colour runs, blockPenalty at 2x2 blocks, finderPenalty at finder-like
 * sequences, and balancePenalty at the dark/light ratio. isMasked says whether a mask pattern from
 * 0 to 7 flips a cell at (x, y).
 */
package app.qrcode.encoder;

final class MaskEvaluator {
  
  static int runPenalty(ByteMatrix matrix) {
    // Adds the row-wise and column-wise run scores.
    return directionalRunPenalty(matrix, true) + directionalRunPenalty(matrix, false);
  }

  
  /**
   * Counts every 2x2 square whose four cells are equal and scores 3 for each. Squares may overlap,
   * so a 3x3 area of one colour counts 4 times and scores 12.
   */
  static int blockPenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    
    
    // Both loops stop one short of the edge because each square reaches to x + 1 and y + 1.
    for (int y = 0; y < height - 1; y++) {
      byte[] arrayY = array[y];
      for (int x = 0; x < width - 1; x++) {
        byte value = arrayY[x];
        if (value == arrayY[x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
          penalty++;
        }
      }
    }
    
    
    return 3 * penalty;
  }
  
  /**
   * Scores 40 for each horizontal and each vertical 1011101 sequence that has a light stretch of
   * four cells on at least one side.
   */
  static int finderPenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] arrayY = array[y];
        
        // 1:1:3:1:1 dark/light pattern with a clear zone on either side
        if (x + 6 < width &&
            arrayY[x] == 1 &&
            arrayY[x + 1] == 0 &&
            arrayY[x + 2] == 1 &&
            arrayY[x + 3] == 1 &&
            arrayY[x + 4] == 1 &&
            arrayY[x + 5] == 0 &&
            arrayY[x + 6] == 1 &&
            (isRangeClear(arrayY, x - 4, x) || isRangeClear(arrayY, x + 7, x + 11))) {
          penalty++;
        }
        
        if (y + 6 < height &&
            array[y][x] == 1 &&
            array[y + 1][x] == 0 &&
            array[y + 2][x] == 1 &&
            array[y + 3][x] == 1 &&
            array[y + 4][x] == 1 &&
            array[y + 5][x] == 0 &&
            array[y + 6][x] == 1 &&
            (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
          penalty++;
        }
      }
    }

    return 40 * penalty;
  }

  
  
  /**
   * Penalises how far the share of dark cells is from half, in steps of 10 per 5 percent. Example:
   * 441 cells with 150 dark gives |300 - 441| * 10 / 441 = 3, so the score is 30. With 200 dark
   * the result is 0, because integer division truncates.
   */
  static int balancePenalty(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int blackCount = 0;
    for (int y = 0; y < height; y++) {
      byte[] arrayY = array[y];
      for (int x = 0; x < width; x++) {
        if (arrayY[x] == 1) {
          blackCount++;
        }
      }
    }
    
    int total = matrix.getHeight() * matrix.getWidth();
    // Doubling blackCount compares dark cells with half of total without using fractions. An empty
    // matrix would divide by zero here.
    return 10 * (Math.abs((blackCount << 1) - total) * 10 / total);
  }
  
  /**
   * Clamps [start, end) to the row and reports true when no cell in it is dark, including when the
   * clamped range is empty.
   */
  private static boolean isRangeClear(byte[] buffer, int start, int end) {
    start = Math.max(start, 0);
    end = Math.min(end, buffer.length);
    for (int i = start; i < end; i++) {
      if (buffer[i] == 1) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Column version of isRangeClear; end is clamped to the number of rows.
   */
  private static boolean isColumnRangeClear(byte[][] buffer, int col, int start, int end) {
    start = Math.max(start, 0);
    end = Math.min(end, buffer.length);
    for (int i = start; i < end; i++) {
      if (buffer[i][col] == 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Any pattern outside 0 to 7 throws IllegalArgumentException.
   */
  static boolean isMasked(int pattern, int x, int y) {
    switch (pattern) {
      case 0:
        return (y + x) % 2 == 0;
      case 1:
        return y % 2 == 0;
      case 2:
        return x % 3 == 0;
      case 3:
        return (y + x) % 3 == 0;
      case 4:
        return ((y / 2) + (x / 3)) % 2 == 0;
      case 5:
        // The + is evaluated before ==, so this is true only when both terms are zero.
        return ((y * x) & 1) + (y * x) % 3 == 0;
      case 6:
        return (((y * x) % 2) + ((y * x) % 3)) % 2 == 0;
      case 7:
        return (((y * x) % 3) + ((y + x) % 2)) % 2 == 0;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + pattern);
    }
  }

  // Penalises runs of five or more same-coloured cells along rows (horizontal) or columns
  private static int directionalRunPenalty(ByteMatrix matrix, boolean horizontal) {
    // For horizontal scans the outer loop walks rows and the inner loop walks across a row;
    // otherwise the roles swap.
    int rowOrColumn = horizontal ? matrix.getHeight() : matrix.getWidth();
    int dimension = horizontal ? matrix.getWidth() : matrix.getHeight();
    byte[][] array = matrix.getArray();
    int penalty = 0;

    
    for (int i = 0; i < rowOrColumn; i++) {
      int numSameBitCells = 0;
      // -1 never equals a 0 or 1 cell, so the first cell of each line always starts a new run of
      // length 1.
      byte prevBit = -1;
      for (int j = 0; j < dimension; j++) {
        byte bit = horizontal ? array[i][j] : array[j][i];
        if (bit == prevBit) {
          numSameBitCells++;
        } else {
          if (numSameBitCells >= 5) {
            // A run of 5 scores 3, and each further cell adds 1, so a run of 7 scores 5.
            penalty += 3 + (numSameBitCells - 5);
          }
          numSameBitCells = 1; 
          prevBit = bit;
        }
      }
      // A run that reaches the end of the line never meets a colour change, so it is scored after
      // the loop.
      if (numSameBitCells >= 5) {
        penalty += 3 + (numSameBitCells - 5);
      }
    }

    return penalty;
  }
}
