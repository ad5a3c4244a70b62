package unnamed;

public class RunningAverage {
  public int count;
  public float sum;

  public void add(float value) {
    sum += value;
    count++;

    // Prevent overflow in the case that we have an insanely long "run."
    if (count == Integer.MAX_VALUE) {
      // Halving both keeps the average: sum 10 over count 4 becomes 5 over 2.
      sum /= 2;
      count /= 2;
    }
  }
}
