package britenex.myClass;

/**
 * Bank card numbers: 16 to 19 digits whose Luhn check digit is right.
 */
public class BankCardChecker {

	public static Boolean isValid(String cardNumber) {
		if (cardNumber == null || !cardNumber.matches("\\d{16,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < cardNumber.length(); i++) {
			int digit = cardNumber.charAt(cardNumber.length() - 1 - i) - '0';
			if (i % 2 == 1) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
		}
		return sum % 10 == 0;
	}
}
