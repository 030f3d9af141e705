/*
 * Part of the lottery backend stand-in: the member centre's money and bindings. Recharge orders
 * (Alipay, prepaid phone cards, lottery vouchers), withdrawals, bank card / ID / phone / email
 * binding and the password change, computed on the users and on data.json's "money" object
 * (banks, provinces and cities, the prepaid cards and vouchers that exist). Orders and withdrawals
 * are kept there too (the member centre's account detail reads them from there); codes "sent" by
 * SMS or mail are kept in its "outbox" in place of sending.
 */
package lotterybackend;

import static lotterybackend.LotteryBackend.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lotterybackend.LotteryBackend.Fault;
import lotterybackend.LotteryBackend.Session;

class MoneyMethods {

	private final LotteryBackend backend;
	final JsonObject money;
	private final Random random = new Random();

	MoneyMethods(LotteryBackend backend) {
		this.backend = backend;
		money = backend.data.getAsJsonObject("money");
	}

	JsonArray array(String key) {
		if (!money.has(key)) {
			money.add(key, new JsonArray());
		}
		return money.getAsJsonArray(key);
	}

	static String text(JsonObject user, String key) {
		return user.has(key) ? user.get(key).getAsString() : "";
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static JsonObject balance(JsonObject user) {
		JsonObject answer = new JsonObject();
		answer.add("Balance", user.get("Balance"));
		return answer;
	}

	void credit(JsonObject user, double amount) {
		user.addProperty("Balance", Math.round((user.get("Balance").getAsDouble() + amount) * 100) / 100.0);
	}

	JsonObject order(JsonObject user, String prefix, String way, double amount, String state) {
		JsonObject order = new JsonObject();
		order.addProperty("OrderNo", prefix + (array("orders").size() + 1));
		order.addProperty("UserName", text(user, "Name"));
		order.addProperty("Way", way);
		order.addProperty("Money", amount);
		order.addProperty("State", state);
		order.addProperty("Time", now());
		array("orders").add(order);
		return order;
	}

	/** Arguments: amount. Makes an unpaid order and answers Alipay's signed order string for it. */
	Object alipayOrder(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		double amount = args.get(0).getAsDouble();
		if (amount < 1) {
			throw new Fault("充值金额不得少于1元");
		}
		JsonObject order = order(user, "A", "支付宝", amount, "未支付");
		String content = "partner=\"britenex\"&out_trade_no=\"" + order.get("OrderNo").getAsString()
				+ "\"&subject=\"账户充值\"&total_fee=\"" + String.format("%.2f", amount) + "\"";
		return content + "&sign_type=\"MD5\"&sign=\"" + md5(content + "britenex") + "\"";
	}

	/**
	 * Arguments: the order string, Alipay's result. Status 9000 pays the order and credits its
	 * amount once; any other status leaves it unpaid. Answers the balance and the order's state.
	 */
	Object alipayResult(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		Matcher no = Pattern.compile("out_trade_no=\"([^\"]+)\"").matcher(args.get(0).getAsString());
		JsonObject order = no.find() ? find("orders", "OrderNo", no.group(1)) : null;
		if (order == null || !text(order, "UserName").equals(text(user, "Name"))) {
			throw new Fault("订单不存在");
		}
		if (args.get(1).getAsString().contains("resultStatus={9000}") && !"已支付".equals(text(order, "State"))) {
			order.addProperty("State", "已支付");
			credit(user, order.get("Money").getAsDouble());
		}
		JsonObject answer = balance(user);
		answer.add("State", order.get("State"));
		return answer;
	}

	JsonObject find(String list, String key, String value) {
		for (JsonElement each : array(list)) {
			if (text(each.getAsJsonObject(), key).equals(value)) {
				return each.getAsJsonObject();
			}
		}
		return null;
	}

	/**
	 * Arguments: card type (0 China Mobile, 1 Unicom, 3 Telecom), face value, serial, PIN. A card
	 * that exists, is unused and has that value is used up and 96% of its value credited.
	 */
	Object phoneCard(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		JsonObject card = find("phoneCards", "Serial", args.get(2).getAsString());
		if (card == null || card.get("Type").getAsInt() != args.get(0).getAsInt()
				|| !text(card, "Password").equals(args.get(3).getAsString())) {
			throw new Fault("卡号或密码错误");
		}
		if (card.get("Used").getAsBoolean()) {
			throw new Fault("该充值卡已使用");
		}
		if (card.get("Value").getAsInt() != args.get(1).getAsInt()) {
			throw new Fault("充值卡面额不符");
		}
		card.addProperty("Used", true);
		double credited = Math.round(card.get("Value").getAsInt() * 96) / 100.0;
		JsonObject order = order(user, "C", "充值卡", card.get("Value").getAsInt(), "已支付");
		order.addProperty("Credited", credited);
		credit(user, credited);
		JsonObject answer = balance(user);
		answer.add("OrderNo", order.get("OrderNo"));
		answer.addProperty("Url", backend.url() + "pay?order=" + order.get("OrderNo").getAsString());
		return answer;
	}

	/** The payment result page of an order: GET /pay?order=N. */
	void payPage(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		JsonObject order = query == null ? null : find("orders", "OrderNo", query.replace("order=", ""));
		String body = order == null ? "订单不存在"
				: "订单 " + text(order, "OrderNo") + "：" + text(order, "Way") + "充值 " + text(order, "Money")
						+ " 元，到账 " + (order.has("Credited") ? text(order, "Credited") : text(order, "Money"))
						+ " 元，" + text(order, "State");
		byte[] page = ("<html><body><h3>充值结果</h3><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, page.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(page);
		}
	}

	/** Arguments: voucher code. An unused voucher is used up and its amount credited. */
	Object voucher(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		JsonObject voucher = find("vouchers", "Code", args.get(0).getAsString());
		if (voucher == null) {
			throw new Fault("购彩券密码错误");
		}
		if (voucher.get("Used").getAsBoolean()) {
			throw new Fault("该购彩券已使用");
		}
		voucher.addProperty("Used", true);
		order(user, "V", "购彩券", voucher.get("Money").getAsDouble(), "已支付");
		credit(user, voucher.get("Money").getAsDouble());
		JsonObject answer = balance(user);
		answer.add("Money", voucher.get("Money"));
		return answer;
	}

	JsonObject withdraw(JsonObject user, String amountText, String way, String account) throws Fault {
		double amount = Double.parseDouble(amountText);
		if (amount < 1) {
			throw new Fault("每笔提款金额不得少于1元");
		}
		if (amount > user.get("Balance").getAsDouble()) {
			throw new Fault("金额不足本次提款");
		}
		JsonObject record = new JsonObject();
		record.addProperty("Id", array("withdrawals").size() + 1);
		record.addProperty("UserName", text(user, "Name"));
		record.addProperty("Money", amount);
		record.addProperty("Way", way);
		record.addProperty("Account", account);
		record.addProperty("State", "处理中");
		record.addProperty("Time", now());
		array("withdrawals").add(record);
		credit(user, -amount);
		return balance(user);
	}

	/** Arguments: amount, real name. Pays out to the bound bank card. */
	Object withdrawBank(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (text(user, "BankCard").isEmpty()) {
			throw new Fault("请先绑定银行卡");
		}
		if (!text(user, "RealName").equals(args.get(1).getAsString())) {
			throw new Fault("真实姓名不正确");
		}
		return withdraw(user, args.get(0).getAsString(), "银行卡", text(user, "BankCard"));
	}

	/** Arguments: amount. Pays out to the user's Alipay account. */
	Object withdrawAlipay(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (text(user, "AlipayName").isEmpty()) {
			throw new Fault("请先绑定支付宝账户");
		}
		return withdraw(user, args.get(0).getAsString(), "支付宝", text(user, "AlipayName"));
	}

	Object banks(Session session, JsonArray args) {
		return money.get("banks");
	}

	Object provinces(Session session, JsonArray args) {
		JsonArray names = new JsonArray();
		for (String name : money.getAsJsonObject("provinces").keySet()) {
			names.add(name);
		}
		return names;
	}

	/** Arguments: province. Its cities. */
	Object cities(Session session, JsonArray args) throws Fault {
		JsonElement cities = money.getAsJsonObject("provinces").get(args.get(0).getAsString());
		if (cities == null) {
			throw new Fault("省份不存在");
		}
		return cities;
	}

	/** Arguments: bank, city. The bank's branches in that city. */
	Object branches(Session session, JsonArray args) {
		JsonArray names = new JsonArray();
		for (JsonElement kind : money.getAsJsonArray("branchKinds")) {
			names.add(args.get(1).getAsString() + args.get(0).getAsString() + kind.getAsString());
		}
		return names;
	}

	/** Sets the real name, or checks it against the one already bound. */
	static void realName(JsonObject user, String name) throws Fault {
		if (text(user, "RealName").isEmpty()) {
			user.addProperty("RealName", name);
			user.addProperty("RealityName", name);
		} else if (!text(user, "RealName").equals(name)) {
			throw new Fault("姓名与已绑定的真实姓名不符");
		}
	}

	/**
	 * Arguments: holder, bank, province, city, branch, card number, pay password. Binds the card
	 * once; the first pay password given becomes the user's. Answers the user.
	 */
	Object bindBankCard(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (!text(user, "BankCard").isEmpty()) {
			throw new Fault("银行卡已绑定，无法修改");
		}
		if (args.get(1).getAsString().isEmpty() || args.get(3).getAsString().isEmpty()) {
			throw new Fault("请选择开户银行和城市");
		}
		String card = args.get(5).getAsString();
		if (!card.matches("\\d{16,19}")) {
			throw new Fault("银行卡号格式有误");
		}
		String payword = args.get(6).getAsString();
		if (payword.isEmpty()) {
			throw new Fault("请输入支付密码");
		}
		if (text(user, "PasswordAdv").isEmpty()) {
			user.addProperty("PasswordAdv", payword);
		} else if (!text(user, "PasswordAdv").equals(payword)) {
			throw new Fault("支付密码错误");
		}
		realName(user, args.get(0).getAsString());
		user.addProperty("BankCard", card);
		user.addProperty("BankCardNumber", card);
		user.add("BankTypeName", args.get(1));
		user.add("BankName", args.get(1));
		user.add("BankProvinceName", args.get(2));
		user.add("BankCityName", args.get(3));
		user.add("BankBranchName", args.get(4));
		return user;
	}

	/** Arguments: real name, ID number. Binds them once. Answers the user. */
	Object bindIdCard(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (!text(user, "IDCardNumber").isEmpty()) {
			throw new Fault("身份证已绑定，无法修改");
		}
		if (!args.get(1).getAsString().matches("\\d{15}|\\d{17}[0-9Xx]")) {
			throw new Fault("身份证号码格式有误");
		}
		realName(user, args.get(0).getAsString());
		user.add("IdCard", args.get(1));
		user.add("IDCardNumber", args.get(1));
		return user;
	}

	/** Keeps a new six-digit code for this user and address in the outbox. */
	Object sendCode(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		JsonObject message = new JsonObject();
		message.addProperty("UserName", text(user, "Name"));
		message.add("To", args.get(0));
		message.addProperty("Code", String.format("%06d", random.nextInt(1000000)));
		message.addProperty("Time", now());
		array("outbox").add(message);
		return "";
	}

	/** The code last sent to this user and address is right; it is then used up. */
	void checkCode(JsonObject user, String to, String code) throws Fault {
		JsonArray outbox = array("outbox");
		for (int i = outbox.size() - 1; i >= 0; i--) {
			JsonObject message = outbox.get(i).getAsJsonObject();
			if (text(message, "UserName").equals(text(user, "Name")) && text(message, "To").equals(to)) {
				if (!text(message, "Code").equals(code)) {
					break;
				}
				outbox.remove(i);
				return;
			}
		}
		throw new Fault("验证码错误");
	}

	/** Arguments: phone, code. Answers the user. */
	Object bindPhone(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		checkCode(user, args.get(0).getAsString(), args.get(1).getAsString());
		user.add("Mobile", args.get(0));
		user.addProperty("IsMobileValid", true);
		user.addProperty("isMobileValided", true);
		return user;
	}

	/** Arguments: email, code. Answers the user. */
	Object bindEmail(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		checkCode(user, args.get(0).getAsString(), args.get(1).getAsString());
		user.add("Email", args.get(0));
		user.addProperty("IsEmailValid", true);
		user.addProperty("isEmailValided", true);
		return user;
	}

	/** Arguments: old password, new password. */
	Object changePassword(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (!text(user, "Password").equals(args.get(0).getAsString())) {
			throw new Fault("原始密码错误");
		}
		String password = args.get(1).getAsString();
		if (password.length() < 6 || password.length() > 12) {
			throw new Fault("密码长度必须在6-12个之间");
		}
		user.addProperty("Password", password);
		return "";
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
