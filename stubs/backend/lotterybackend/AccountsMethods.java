/*
 * Part of the lottery backend stand-in (see LotteryBackend): registration by phone, password and
 * user-name recovery, the picture code, and the promotion page's phone binding and bonus claim (its
 * ID card binding is MoneyMethods' Bind.IdCard). No SMS or mail gateway is rebuilt: each code sent
 * is kept in data.accounts.codes (by purpose and address), where a run reads it; sent texts go to
 * data.accounts.outbox.
 */
package lotterybackend;

import static lotterybackend.LotteryBackend.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.imageio.ImageIO;

import lotterybackend.LotteryBackend.Fault;
import lotterybackend.LotteryBackend.Session;

class AccountsMethods {

	/** 3x5 pixel digits, one row of three bits per line, for the picture code. */
	static final int[][] DIGITS = { { 7, 5, 5, 5, 7 }, { 2, 6, 2, 2, 7 }, { 7, 1, 7, 4, 7 },
			{ 7, 1, 7, 1, 7 }, { 5, 5, 7, 1, 1 }, { 7, 4, 7, 1, 7 }, { 7, 4, 7, 5, 7 },
			{ 7, 1, 1, 1, 1 }, { 7, 5, 7, 5, 7 }, { 7, 5, 7, 1, 7 } };

	final LotteryBackend backend;
	final SecureRandom random = new SecureRandom();

	AccountsMethods(LotteryBackend backend) {
		this.backend = backend;
	}

	JsonObject store() {
		return backend.data.getAsJsonObject("accounts");
	}

	JsonObject codes() {
		return store().getAsJsonObject("codes");
	}

	String newCode(int length) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < length; i++) {
			code.append(random.nextInt(10));
		}
		return code.toString();
	}

	/** Keeps a new six-digit code for this purpose and address, as if sent there. */
	String send(String purpose, String address) {
		String code = newCode(6);
		codes().addProperty(purpose + ":" + address, code);
		return code;
	}

	/** Checks and uses up the code sent for this purpose and address. */
	void check(String purpose, String address, String code) throws Fault {
		JsonElement kept = codes().get(purpose + ":" + address);
		if (kept == null || !kept.getAsString().equals(code)) {
			throw new Fault("验证码错误");
		}
		codes().remove(purpose + ":" + address);
	}

	static void checkPhone(String phone) throws Fault {
		if (!phone.matches("1\\d{10}")) {
			throw new Fault("手机号格式不正确");
		}
	}

	JsonObject userByMobile(String phone) {
		for (JsonElement each : backend.data.getAsJsonArray("users")) {
			JsonObject user = each.getAsJsonObject();
			if (phone.equals(user.get("Mobile").getAsString()) && user.get("isMobileValided").getAsBoolean()) {
				return user;
			}
		}
		return null;
	}

	/** Arguments: phone. Sends a registration code to a phone that no account uses yet. */
	Object sendRegisterCode(Session session, JsonArray args) throws Fault {
		String phone = args.get(0).getAsString();
		checkPhone(phone);
		if (backend.user(phone) != null || userByMobile(phone) != null) {
			throw new Fault("该手机号已注册");
		}
		send("register", phone);
		return true;
	}

	/** Arguments: phone, password, code. Creates the account (its name is the phone) and signs in. */
	Object registerByPhone(Session session, JsonArray args) throws Fault {
		String phone = args.get(0).getAsString();
		String password = args.get(1).getAsString();
		check("register", phone, args.get(2).getAsString());
		if (backend.user(phone) != null) {
			throw new Fault("该手机号已注册");
		}
		JsonArray users = backend.data.getAsJsonArray("users");
		long id = 0;
		for (JsonElement each : users) {
			id = Math.max(id, each.getAsJsonObject().get("Id").getAsLong());
		}
		JsonObject user = users.get(0).getAsJsonObject().deepCopy();
		id++;
		for (String blank : new String[] { "RealName", "RealityName", "IDCardNumber", "Email", "BankCardNumber",
				"BankName", "FaceImageCode", "AlipayID", "AlipayName", "IdCard", "BankCard", "BankTypeName",
				"BankProvinceName", "BankCityName", "BankBranchName" }) {
			user.addProperty(blank, "");
		}
		user.addProperty("Id", id);
		user.addProperty("Code", "U" + id);
		user.addProperty("Name", phone);
		user.addProperty("NickName", phone);
		user.addProperty("Password", password);
		user.addProperty("Mobile", phone);
		user.addProperty("isMobileValided", true);
		user.addProperty("IsMobileValid", true);
		user.addProperty("isEmailValided", false);
		user.addProperty("IsEmailValid", false);
		user.addProperty("Balance", 0.0);
		user.addProperty("LoginCount", 0);
		user.addProperty("RegisterTime", "/Date(" + System.currentTimeMillis() + "+0800)/");
		user.add("LoginTime", user.get("RegisterTime"));
		user.add("LastLoginTime", user.get("RegisterTime"));
		users.add(user);
		session.user = user;
		return user;
	}

	/**
	 * Whose picture code: a signed-in session's own; callers not signed in share one, since the app
	 * keeps no session before sign-in.
	 */
	static String captchaKey(Session session) {
		return session.user == null ? "" : session.id;
	}

	/**
	 * A new picture code, which takes the place of the one shown before (see captchaKey) until used:
	 * a base64 PNG of its digits.
	 */
	Object verifyCodeImage(Session session, JsonArray args) {
		String code = newCode(4);
		store().getAsJsonObject("captchas").addProperty(captchaKey(session), code);
		int scale = 4;
		BufferedImage image = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, 0xFFFFFF);
			}
		}
		for (int i = 0; i < code.length(); i++) {
			int[] rows = DIGITS[code.charAt(i) - '0'];
			for (int row = 0; row < 5; row++) {
				for (int col = 0; col < 3; col++) {
					if ((rows[row] & (4 >> col)) != 0) {
						for (int d = 0; d < scale * scale; d++) {
							image.setRGB((1 + i * 4 + col) * scale + d % scale, (1 + row) * scale + d / scale, 0x1A237E);
						}
					}
				}
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return Base64.getEncoder().encodeToString(png.toByteArray());
	}

	/**
	 * Arguments: name, picture code. Uses up the picture code last shown; answers the bound phone
	 * and email ("" for one not bound).
	 */
	Object findPwdCheck(Session session, JsonArray args) throws Fault {
		String name = args.get(0).getAsString();
		if (!args.get(1).equals(store().getAsJsonObject("captchas").remove(captchaKey(session)))) {
			throw new Fault("验证码错误");
		}
		JsonObject user = backend.user(name);
		if (user == null) {
			throw new Fault("用户名不存在");
		}
		JsonObject bound = new JsonObject();
		bound.addProperty("UserName", name);
		bound.addProperty("Mobile", user.get("isMobileValided").getAsBoolean() ? user.get("Mobile").getAsString() : "");
		bound.addProperty("Email", user.get("isEmailValided").getAsBoolean() ? user.get("Email").getAsString() : "");
		if (bound.get("Mobile").getAsString().isEmpty() && bound.get("Email").getAsString().isEmpty()) {
			throw new Fault("该账户未绑定手机或邮箱，请联系客服");
		}
		return bound;
	}

	/** Arguments: name, flag (1 = email, else phone). Sends a code to what the account has bound. */
	Object sendFindPwdCode(Session session, JsonArray args) throws Fault {
		JsonObject user = backend.user(args.get(0).getAsString());
		boolean byEmail = args.get(1).getAsInt() == 1;
		String bound = byEmail ? "isEmailValided" : "isMobileValided";
		if (user == null || !user.get(bound).getAsBoolean()) {
			throw new Fault(byEmail ? "该账户未绑定邮箱" : "该账户未绑定手机");
		}
		send("findpwd", user.get("Name").getAsString());
		return true;
	}

	/** Arguments: name, code. A right code lets the password of that name be set once. */
	Object checkFindPwdCode(Session session, JsonArray args) throws Fault {
		String name = args.get(0).getAsString();
		check("findpwd", name, args.get(1).getAsString());
		codes().addProperty("reset:" + name, true);
		return true;
	}

	/** Arguments: name, new password; only after checkFindPwdCode. */
	Object resetPassword(Session session, JsonArray args) throws Fault {
		String name = args.get(0).getAsString();
		if (codes().remove("reset:" + name) == null) {
			throw new Fault("请先验证手机或邮箱");
		}
		backend.user(name).addProperty("Password", args.get(1).getAsString());
		return true;
	}

	/** Arguments: phone. Sends a code to a phone that an account has bound. */
	Object sendFindAccountCode(Session session, JsonArray args) throws Fault {
		String phone = args.get(0).getAsString();
		checkPhone(phone);
		if (userByMobile(phone) == null) {
			throw new Fault("该手机号未绑定任何账户");
		}
		send("findaccount", phone);
		return true;
	}

	/** Arguments: phone, code. Answers the names of the accounts that bound the phone. */
	Object findAccount(Session session, JsonArray args) throws Fault {
		String phone = args.get(0).getAsString();
		check("findaccount", phone, args.get(1).getAsString());
		JsonArray names = new JsonArray();
		for (JsonElement each : backend.data.getAsJsonArray("users")) {
			JsonObject user = each.getAsJsonObject();
			if (phone.equals(user.get("Mobile").getAsString()) && user.get("isMobileValided").getAsBoolean()) {
				names.add(user.get("Name"));
			}
		}
		return names;
	}

	/**
	 * Arguments: phone, text. Makes a code for binding this phone and sends the signed-in user's
	 * text to it, the code in place of the text's %s.
	 */
	Object sendSms(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		String phone = args.get(0).getAsString();
		checkPhone(phone);
		JsonObject sms = new JsonObject();
		sms.add("UserName", user.get("Name"));
		sms.add("Mobile", args.get(0));
		String code = send("bindmobile:" + user.get("Name").getAsString(), phone);
		sms.addProperty("Content", args.get(1).getAsString().replace("%s", code));
		store().getAsJsonArray("outbox").add(sms);
		return true;
	}

	/**
	 * Arguments: phone, code. Binds the phone to the signed-in user once the code is the one that
	 * this user's text sent to it.
	 */
	Object bindMobile(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		String phone = args.get(0).getAsString();
		String purpose = "bindmobile:" + user.get("Name").getAsString();
		if (!codes().has(purpose + ":" + phone)) {
			throw new Fault("请先获取该手机号的验证码");
		}
		check(purpose, phone, args.get(1).getAsString());
		JsonObject other = userByMobile(phone);
		if (other != null && other != user) {
			throw new Fault("该手机号已被其他账户绑定");
		}
		user.addProperty("Mobile", phone);
		user.addProperty("isMobileValided", true);
		user.addProperty("IsMobileValid", true);
		return user;
	}

	/**
	 * Grants the promotion bonus once to a signed-in user who has bound ID card and phone;
	 * answers the new balance.
	 */
	Object claimBonus(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (user.get("IDCardNumber").getAsString().isEmpty() || !user.get("isMobileValided").getAsBoolean()) {
			throw new Fault("请先绑定身份证和手机号");
		}
		JsonArray claimed = store().getAsJsonArray("bonusClaimed");
		if (claimed.contains(user.get("Id"))) {
			throw new Fault("您已领取过彩金");
		}
		claimed.add(user.get("Id"));
		double balance = user.get("Balance").getAsDouble() + store().get("bonus").getAsDouble();
		user.addProperty("Balance", balance);
		return balance;
	}
}
