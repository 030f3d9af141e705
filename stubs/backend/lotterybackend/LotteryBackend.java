/*
 * Stand-in for the lottery backend (the real one can't be had): a small working server on the
 * JDK's HTTP server that speaks AppCall's protocol. The app POSTs the JSON array that
 * AppCall.BuildPostData makes (sign, response sign, app id, session id, method, arguments...) and
 * gets back {Error, Result, SessionId, ResponseSign, UsePool}. State lives in memory, seeded from
 * stubs/backend/data.json; each method below computes its answer from the request and that state.
 */
package lotterybackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class LotteryBackend {

	/** The Error that tells the app to sign in again; Result then holds a new session id. */
	public static final String NOT_SIGNED_IN = "未登录";

	public static final String DATA_FILE = "stubs/backend/data.json";

	/** A backend method: the caller's session and the call's arguments give the Result. */
	public interface Method {
		Object call(Session session, JsonArray args) throws Fault;
	}

	/** An answer with this text as Error. */
	public static class Fault extends Exception {
		public Fault(String message) {
			super(message);
		}
	}

	public static class Session {
		final String id;
		JsonObject user;

		Session(String id) {
			this.id = id;
		}
	}

	public final JsonObject data;
	final Map<String, Session> sessions = new HashMap<>();
	/** Every method the app calls, by the name it calls it. */
	public final Map<String, Method> methods = new LinkedHashMap<>();
	HttpServer server;
	final MoneyMethods money;
	/** The member centre, which also keeps the account movements that the other parts make. */
	final MemberMethods member;
	/** The stored draws and the trend charts made from them. */
	public TrendMethods trend;

	public LotteryBackend(JsonObject data) {
		this.data = data;
		// talk
		TalkMethods talk = new TalkMethods(this);
		methods.put("Talk.Boards", talk::boards);
		methods.put("Talk.List", talk::list);
		methods.put("Talk.Detail", talk::detail);
		methods.put("Talk.Replies", talk::replies);
		methods.put("Talk.Reply", talk::reply);
		methods.put("Talk.Praise", talk::praise);
		methods.put("Talk.Publish", talk::publish);
		methods.put("Talk.Reward", talk::reward);
		methods.put("Talk.Center", talk::center);
		methods.put("Talk.Unread", talk::unreadCount);
		methods.put("Talk.UserTalks", talk::userTalks);
		methods.put("Talk.UserReplies", talk::userReplies);
		methods.put("Talk.Follows", talk::follows);
		methods.put("Talk.Follow", talk::follow);
		methods.put("Talk.UploadFace", talk::uploadFace);
		methods.put("Talk.Pictures", talk::pictures);
		methods.put("Talk.PictureDetail", talk::pictureDetail);
		methods.put("Talk.PictureReplies", talk::pictureReplies);
		methods.put("Talk.PictureReply", talk::pictureReply);
		methods.put("Talk.Videos", talk::videos);
		methods.put("System.Settings", this::settings);
		methods.put("System.Version", this::version);
		methods.put("Lottery.InSale", this::lotteriesInSale);
		methods.put("User.Login", this::login);
		// accounts: registration, recovery, promotion
		AccountsMethods accounts = new AccountsMethods(this);
		methods.put("User.SendRegisterCode", accounts::sendRegisterCode);
		methods.put("User.RegisterByPhone", accounts::registerByPhone);
		methods.put("User.VerifyCodeImage", accounts::verifyCodeImage);
		methods.put("User.FindPwdCheck", accounts::findPwdCheck);
		methods.put("User.SendFindPwdCode", accounts::sendFindPwdCode);
		methods.put("User.CheckFindPwdCode", accounts::checkFindPwdCode);
		methods.put("User.ResetPassword", accounts::resetPassword);
		methods.put("User.SendFindAccountCode", accounts::sendFindAccountCode);
		methods.put("User.FindAccount", accounts::findAccount);
		methods.put("User.SendSms", accounts::sendSms);
		methods.put("User.BindMobile", accounts::bindMobile);
		methods.put("Activity.ClaimBonus", accounts::claimBonus);
		// gpc: high-frequency lotteries
		GpcMethods gpc = new GpcMethods(this);
		methods.put("Lottery.AddBonus", gpc::addBonus);
		methods.put("Lottery.NextIssues", gpc::nextIssues);
		methods.put("Lottery.LastIssue", gpc::lastIssue);
		methods.put("Lottery.OpenHistory", gpc::openHistory);
		methods.put("Lottery.K3Miss", gpc::k3Miss);
		methods.put("Lottery.Syx5Miss", gpc::syx5Miss);
		methods.put("Lottery.Chart", gpc::chart);
		methods.put("Lottery.Bet", gpc::bet);
		methods.put("Lottery.Chase", gpc::chase);
		// member: the member centre
		member = new MemberMethods(this);
		methods.put("User.Info", member::info);
		methods.put("User.EditImgFace", member::editImgFace);
		methods.put("User.FaceImage", member::faceImage);
		methods.put("Member.BetRecords", member::betRecords);
		methods.put("Member.SchemeDetails", member::schemeDetails);
		methods.put("Member.CancelScheme", member::cancelScheme);
		methods.put("Member.PrintDetails", member::printDetails);
		methods.put("Member.ChaseList", member::chaseList);
		methods.put("Member.ChaseDetail", member::chaseDetail);
		methods.put("Member.ChaseBets", member::chaseBets);
		methods.put("Member.CancelChase", member::cancelChase);
		methods.put("Member.AccountDetails", member::accountDetails);
		methods.put("Member.Recharges", member::recharges);
		methods.put("Member.Withdrawals", member::withdrawals);
		methods.put("Member.Rewards", member::rewards);
		methods.put("Member.StationMsgs", member::stationMsgs);
		methods.put("Member.ReadStationMsg", member::readStationMsg);
		methods.put("Member.ClearStationMsgs", member::clearStationMsgs);
		methods.put("Member.Suggests", member::suggests);
		methods.put("Member.AddSuggest", member::addSuggest);
		methods.put("Member.SuggestDetail", member::suggestDetail);
		// sports
		SportsMethods sports = new SportsMethods(this);
		methods.put("Match.List", sports::matchList);
		methods.put("Sports.Bet", sports::bet);
		methods.put("Hemai.Launch", sports::launch);
		methods.put("Hemai.Buy", sports::buyShares);
		methods.put("Hemai.Detail", sports::detail);
		methods.put("Hemai.IssueScheme", sports::issueScheme);
		// trend
		trend = new TrendMethods(this);
		methods.put("Trend.Chart", trend::chart);
		methods.put("Lottery.CurrIssue", trend::currIssue);
		methods.put("Szc.Bet", trend::szcBet);
		// notices: draw notices, live scores, match analysis and odds
		NoticesMethods notices = new NoticesMethods(this);
		methods.put("Notice.Latest", notices::latest);
		methods.put("Notice.Draws", notices::draws);
		methods.put("Notice.Detail", notices::detail);
		methods.put("Notice.JcResults", notices::jcResults);
		methods.put("Live.Issues", notices::liveIssues);
		methods.put("Live.Matches", notices::liveMatches);
		methods.put("Match.Info", notices::matchInfo);
		methods.put("Match.Analysis", notices::analysis);
		methods.put("Match.Odds", notices::odds);
		methods.put("Match.BasketOdds", notices::basketOdds);
		// money: recharge, withdrawal, binding, password
		money = new MoneyMethods(this);
		methods.put("Recharge.AlipayOrder", money::alipayOrder);
		methods.put("Recharge.AlipayResult", money::alipayResult);
		methods.put("Recharge.PhoneCard", money::phoneCard);
		methods.put("Recharge.Card", money::voucher);
		methods.put("Withdraw.Bank", money::withdrawBank);
		methods.put("Withdraw.Alipay", money::withdrawAlipay);
		methods.put("Bind.Banks", money::banks);
		methods.put("Bind.Provinces", money::provinces);
		methods.put("Bind.Cities", money::cities);
		methods.put("Bind.Branches", money::branches);
		methods.put("Bind.BankCard", money::bindBankCard);
		methods.put("Bind.IdCard", money::bindIdCard);
		methods.put("Bind.PhoneCode", money::sendCode);
		methods.put("Bind.Phone", money::bindPhone);
		methods.put("Bind.EmailCode", money::sendCode);
		methods.put("Bind.Email", money::bindEmail);
		methods.put("User.ChangePwd", money::changePassword);
	}

	/** The caller's user; a caller that has not signed in gets NOT_SIGNED_IN. */
	static JsonObject signedIn(Session session) throws Fault {
		if (session.user == null) {
			throw new Fault(NOT_SIGNED_IN);
		}
		return session.user;
	}

	/** Starts a backend seeded from the data file on 127.0.0.1; port 0 takes a free port. */
	public static LotteryBackend start(int port) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
		LotteryBackend backend = new LotteryBackend(JsonParser.parseString(text).getAsJsonObject());
		backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		backend.server.createContext("/", backend::handle);
		backend.server.createContext("/pay", backend.money::payPage);
		backend.server.start();
		return backend;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public JsonObject user(String name) {
		for (JsonElement each : data.getAsJsonArray("users")) {
			if (each.getAsJsonObject().get("Name").getAsString().equals(name)) {
				return each.getAsJsonObject();
			}
		}
		return null;
	}

	void handle(HttpExchange exchange) throws IOException {
		JsonObject answer = answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	synchronized JsonObject answer(String request) {
		JsonArray call = JsonParser.parseString(request).getAsJsonArray();
		String sessionId = call.get(3).getAsString();
		Session session = sessions.get(sessionId);
		if (session == null) {
			session = new Session(UUID.randomUUID().toString());
			sessions.put(session.id, session);
		}
		String name = call.get(4).getAsString();
		JsonArray args = new JsonArray();
		for (int i = 5; i < call.size(); i++) {
			args.add(call.get(i));
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("SessionId", session.id);
		answer.addProperty("ResponseSign", "");
		answer.addProperty("UsePool", false);
		try {
			Method method = methods.get(name);
			if (method == null) {
				throw new Fault("未知方法 " + name);
			}
			answer.add("Result", new Gson().toJsonTree(method.call(session, args)));
			answer.addProperty("Error", "");
		} catch (Fault fault) {
			answer.addProperty("Error", fault.getMessage());
			if (NOT_SIGNED_IN.equals(fault.getMessage())) {
				Session fresh = new Session(UUID.randomUUID().toString());
				sessions.put(fresh.id, fresh);
				answer.addProperty("Result", fresh.id);
				answer.addProperty("SessionId", fresh.id);
			}
		} catch (RuntimeException e) {
			answer.addProperty("Error", "参数错误 " + e);
		}
		return answer;
	}

	Object settings(Session session, JsonArray args) {
		return "x:" + data.getAsJsonObject("settings").get("SchemeLimitBuyRate").getAsString();
	}

	Object version(Session session, JsonArray args) {
		return data.getAsJsonObject("version");
	}

	Object lotteriesInSale(Session session, JsonArray args) {
		JsonArray inSale = new JsonArray();
		for (JsonElement each : data.getAsJsonArray("lotteries")) {
			JsonObject lottery = each.getAsJsonObject();
			if (lottery.get("IsInSale").getAsBoolean()) {
				JsonObject item = new JsonObject();
				item.add("LotId", lottery.get("LotId"));
				item.add("LotName", lottery.get("LotName"));
				item.add("LotKey", lottery.get("LotKey"));
				item.add("ChartCode", lottery.get("LotKey"));
				inSale.add(item);
			}
		}
		return inSale;
	}

	/**
	 * Arguments: name, password. The session then belongs to that user; LastLoginTime becomes the
	 * time of the sign-in before this one (kept as LoginTime).
	 */
	Object login(Session session, JsonArray args) throws Fault {
		JsonObject user = user(args.get(0).getAsString());
		if (user == null || !user.get("Password").getAsString().equals(args.get(1).getAsString())) {
			throw new Fault("用户名或密码错误");
		}
		session.user = user;
		user.add("LastLoginTime", user.has("LoginTime") ? user.get("LoginTime") : user.get("LastLoginTime"));
		user.addProperty("LoginTime", "/Date(" + System.currentTimeMillis() + "+0800)/");
		return user;
	}

	/** Runs the backend until the process ends: java lotterybackend.LotteryBackend [port] */
	public static void main(String[] args) throws IOException {
		LotteryBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("backend at " + backend.url());
	}
}
