package britenex.myClass;

import java.util.Random;

/**
 * Random picks: k distinct numbers in [0, n), in the order drawn. The screens call it by four names.
 */
public class LotteryNumbers {

	static final Random RANDOM = new Random();

	public static int[] pick(int n, int k) {
		int[] pool = new int[n];
		for (int i = 0; i < n; i++) {
			pool[i] = i;
		}
		int[] result = new int[k];
		for (int i = 0; i < k; i++) {
			int j = i + RANDOM.nextInt(n - i);
			int swap = pool[i];
			pool[i] = pool[j];
			pool[j] = swap;
			result[i] = pool[i];
		}
		return result;
	}

	public static int[] pickRandom(int n, int k) {
		return pick(n, k);
	}

	public static int[] randomNumbers(int n, int k) {
		return pick(n, k);
	}

	public static int[] pickNumbers(int n, int k) {
		return pick(n, k);
	}
}
