/*
 * The backend stand-in's community methods: boards, posts, replies, likes, rewards, follows,
 * avatars, the pictures board and the videos, kept under "talk" in the data file.
 */
package lotterybackend;

import static lotterybackend.LotteryBackend.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import lotterybackend.LotteryBackend.Fault;
import lotterybackend.LotteryBackend.Session;

class TalkMethods {

	final LotteryBackend backend;
	final JsonObject talk;

	TalkMethods(LotteryBackend backend) {
		this.backend = backend;
		this.talk = backend.data.getAsJsonObject("talk");
	}

	JsonArray table(String name) {
		return talk.getAsJsonArray(name);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	JsonObject userByCode(String code) {
		for (JsonElement each : backend.data.getAsJsonArray("users")) {
			if (each.getAsJsonObject().get("Code").getAsString().equals(code)) {
				return each.getAsJsonObject();
			}
		}
		return null;
	}

	JsonObject find(String table, String key, String value) throws Fault {
		for (JsonElement each : table(table)) {
			if (each.getAsJsonObject().get(key).getAsString().equals(value)) {
				return each.getAsJsonObject();
			}
		}
		throw new Fault("记录不存在");
	}

	List<JsonObject> where(String table, Predicate<JsonObject> test) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement each : table(table)) {
			if (test.test(each.getAsJsonObject())) {
				rows.add(each.getAsJsonObject());
			}
		}
		return rows;
	}

	/** Page pageIndex (from 1) of pageSize rows, newest (last stored) first. */
	static List<JsonObject> page(List<JsonObject> rows, JsonArray args, int index) {
		int pageIndex = Math.max(1, args.get(index).getAsInt());
		int pageSize = args.get(index + 1).getAsInt();
		List<JsonObject> newest = new ArrayList<>();
		for (int i = rows.size() - 1; i >= 0; i--) {
			newest.add(rows.get(i));
		}
		int from = Math.min((pageIndex - 1) * pageSize, newest.size());
		return newest.subList(from, Math.min(from + pageSize, newest.size()));
	}

	/** The author's name and avatar on a row that names them by Code. */
	JsonObject withAuthor(JsonObject row) {
		JsonObject out = row.deepCopy();
		JsonObject author = userByCode(row.get("Code").getAsString());
		out.addProperty("Name", author.get("Name").getAsString());
		out.addProperty("FaceImageCode", author.get("FaceImageCode").getAsString());
		out.addProperty("UserName", author.get("Name").getAsString());
		return out;
	}

	int nextId(String table) {
		int id = 0;
		for (JsonElement each : table(table)) {
			id = Math.max(id, each.getAsJsonObject().get("Id").getAsInt());
		}
		return id + 1;
	}

	Object boards(Session session, JsonArray args) {
		JsonArray shown = new JsonArray();
		for (JsonObject board : where("boards", b -> b.get("IsShow").getAsBoolean())) {
			shown.add(board);
		}
		return shown;
	}

	/** A post as the feed shows it: author, likes, reply count, the newest three replies. */
	JsonObject post(Session session, JsonObject row) {
		JsonObject out = withAuthor(row);
		int id = row.get("Id").getAsInt();
		List<JsonObject> likes = where("likes", l -> l.get("TalkId").getAsInt() == id);
		out.addProperty("Pc", likes.size());
		boolean mine = false;
		for (JsonObject like : likes) {
			mine |= session.user != null && like.get("Code").getAsString().equals(session.user.get("Code").getAsString());
		}
		out.addProperty("IsPraise", mine);
		List<JsonObject> replies = where("replies", r -> r.get("TalkId").getAsInt() == id);
		out.addProperty("ReplyCount", replies.size());
		JsonArray newest = new JsonArray();
		for (int i = replies.size() - 1; i >= 0 && newest.size() < 3; i--) {
			newest.add(withAuthor(replies.get(i)));
		}
		out.add("ReplyList", newest);
		return out;
	}

	JsonArray posts(Session session, List<JsonObject> rows) {
		JsonArray out = new JsonArray();
		for (JsonObject row : rows) {
			out.add(post(session, row));
		}
		return out;
	}

	/** Arguments: board id, page index, page size. */
	Object list(Session session, JsonArray args) {
		int board = args.get(0).getAsInt();
		return posts(session, page(where("posts", p -> p.get("MID").getAsInt() == board), args, 1));
	}

	/** Argument: post id. */
	Object detail(Session session, JsonArray args) throws Fault {
		return post(session, find("posts", "Id", args.get(0).getAsString()));
	}

	/** Arguments: post id, page index, page size. */
	Object replies(Session session, JsonArray args) {
		int id = args.get(0).getAsInt();
		JsonArray out = new JsonArray();
		for (JsonObject reply : page(where("replies", r -> r.get("TalkId").getAsInt() == id), args, 1)) {
			out.add(withAuthor(reply));
		}
		return out;
	}

	/** Arguments: post id, text, id of the reply answered (0 for the post). Gives the new id. */
	Object reply(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		find("posts", "Id", args.get(0).getAsString());
		if (args.get(1).getAsString().trim().isEmpty()) {
			throw new Fault("回复内容不能为空");
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("Id", nextId("replies"));
		reply.addProperty("TalkId", args.get(0).getAsInt());
		reply.addProperty("Code", user.get("Code").getAsString());
		reply.addProperty("Content", args.get(1).getAsString());
		reply.addProperty("DateTime", now());
		reply.addProperty("TargetMsgId", args.get(2).getAsLong());
		table("replies").add(reply);
		return reply.get("Id");
	}

	/** Argument: post id. Likes it, or takes the like back; gives the new count. */
	Object praise(Session session, JsonArray args) throws Fault {
		String code = signedIn(session).get("Code").getAsString();
		int id = find("posts", "Id", args.get(0).getAsString()).get("Id").getAsInt();
		List<JsonObject> mine = where("likes", l -> l.get("TalkId").getAsInt() == id && l.get("Code").getAsString().equals(code));
		if (mine.isEmpty()) {
			JsonObject like = new JsonObject();
			like.addProperty("TalkId", id);
			like.addProperty("Code", code);
			table("likes").add(like);
		} else {
			table("likes").remove(mine.get(0));
		}
		return where("likes", l -> l.get("TalkId").getAsInt() == id).size();
	}

	/**
	 * Arguments: board id, text, user id, "@" user ids ("12,34,"), pictures (Base64, joined by
	 * ","). Each picture is kept under a new id; gives the post's id.
	 */
	Object publish(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (!user.get("Id").getAsString().equals(args.get(2).getAsString())) {
			throw new Fault(LotteryBackend.NOT_SIGNED_IN);
		}
		if (args.get(1).getAsString().trim().isEmpty()) {
			throw new Fault("说说内容不能为空");
		}
		if (!talk.has("images")) {
			talk.add("images", new JsonObject());
		}
		StringBuilder pictures = new StringBuilder();
		for (String image : args.get(4).getAsString().split(",")) {
			if (!image.trim().isEmpty()) {
				String id = "T" + (talk.getAsJsonObject("images").size() + 1);
				talk.getAsJsonObject("images").addProperty(id, image.trim());
				pictures.append(pictures.length() > 0 ? "," : "").append(id);
			}
		}
		JsonObject post = new JsonObject();
		post.addProperty("Id", nextId("posts"));
		post.addProperty("MID", args.get(0).getAsInt());
		post.addProperty("Code", user.get("Code").getAsString());
		post.addProperty("Content", args.get(1).getAsString());
		post.addProperty("DateTime", now());
		post.addProperty("PicId", pictures.toString());
		post.addProperty("AtUsers", args.get(3).getAsString());
		table("posts").add(post);
		return post.get("Id");
	}

	/**
	 * Arguments: post id, amount. Moves the amount from the signed-in user to the author, kept as
	 * a reward (the red-packet list) and as a movement of each one's account.
	 */
	Object reward(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		JsonObject author = userByCode(find("posts", "Id", args.get(0).getAsString()).get("Code").getAsString());
		double money = args.get(1).getAsDouble();
		if (money <= 0) {
			throw new Fault("打赏金额不正确");
		}
		if (user.get("Balance").getAsDouble() < money) {
			throw new Fault("余额不足");
		}
		user.addProperty("Balance", user.get("Balance").getAsDouble() - money);
		author.addProperty("Balance", author.get("Balance").getAsDouble() + money);
		user.addProperty("RewardMoney", user.get("RewardMoney").getAsDouble() + money);
		backend.member.moved(user, 7, "打赏", -money);
		backend.member.moved(author, 8, "收到打赏", money);
		JsonArray rewards = backend.member.array("rewards");
		JsonObject reward = new JsonObject();
		reward.addProperty("Id", rewards.size() + 1);
		reward.add("AwarderUserId", user.get("Id"));
		reward.add("Awarder", user.get("Name"));
		reward.add("AwardeeUserId", author.get("Id"));
		reward.add("Awardee", author.get("Name"));
		reward.addProperty("Money", money);
		reward.addProperty("TalkId", args.get(0).getAsInt());
		reward.addProperty("InitTime", now());
		rewards.add(reward);
		return user.get("Balance");
	}

	/**
	 * Argument: user code. Counts of posts, replies on them, following and followers; IsAt 1 when
	 * followed.
	 */
	Object center(Session session, JsonArray args) throws Fault {
		String code = args.get(0).getAsString();
		if (userByCode(code) == null) {
			throw new Fault("用户不存在");
		}
		JsonObject info = new JsonObject();
		info.addProperty("WriteCount", where("posts", p -> p.get("Code").getAsString().equals(code)).size());
		info.addProperty("ReplyCOunt", repliesOn(code).size());
		info.addProperty("StarCount", where("follows", f -> f.get("Code").getAsString().equals(code)).size());
		info.addProperty("FansCount", where("follows", f -> f.get("Star").getAsString().equals(code)).size());
		String me = session.user == null ? "" : session.user.get("Code").getAsString();
		info.addProperty("IsAt", where("follows", f -> f.get("Code").getAsString().equals(me)
				&& f.get("Star").getAsString().equals(code)).size());
		return info;
	}

	/** Likes and replies by others on the user's posts. */
	int unread(String code) {
		int count = 0;
		for (JsonObject post : where("posts", p -> p.get("Code").getAsString().equals(code))) {
			int id = post.get("Id").getAsInt();
			count += where("likes", l -> l.get("TalkId").getAsInt() == id && !l.get("Code").getAsString().equals(code)).size();
			count += where("replies", r -> r.get("TalkId").getAsInt() == id && !r.get("Code").getAsString().equals(code)).size();
		}
		return count;
	}

	Object unreadCount(Session session, JsonArray args) throws Fault {
		return unread(signedIn(session).get("Code").getAsString());
	}

	/** Arguments: user code, page index, page size. That user's posts. */
	Object userTalks(Session session, JsonArray args) {
		String code = args.get(0).getAsString();
		return posts(session, page(where("posts", p -> p.get("Code").getAsString().equals(code)), args, 1));
	}

	/** The replies on the posts of the user with this code. */
	List<JsonObject> repliesOn(String code) {
		List<Integer> mine = new ArrayList<>();
		where("posts", p -> p.get("Code").getAsString().equals(code)).forEach(p -> mine.add(p.get("Id").getAsInt()));
		return where("replies", r -> mine.contains(r.get("TalkId").getAsInt()));
	}

	/** Arguments: user code, page index, page size. Replies on that user's posts. */
	Object userReplies(Session session, JsonArray args) throws Fault {
		JsonArray out = new JsonArray();
		for (JsonObject row : page(repliesOn(args.get(0).getAsString()), args, 1)) {
			JsonObject sender = userByCode(row.get("Code").getAsString());
			JsonObject post = find("posts", "Id", row.get("TalkId").getAsString());
			JsonObject reply = new JsonObject();
			reply.add("Id", row.get("Id"));
			reply.add("TalkId", row.get("TalkId"));
			reply.add("TalkContent", post.get("Content"));
			reply.add("MsgContent", row.get("Content"));
			reply.add("InitTime", row.get("DateTime"));
			reply.add("SendUserCode", sender.get("Code"));
			reply.add("SenderUserName", sender.get("Name"));
			reply.add("SendUserFaceCode", sender.get("FaceImageCode"));
			out.add(reply);
		}
		return out;
	}

	/** Arguments: user code, 0 for whom they follow or 1 for their followers, page index, page size. */
	Object follows(Session session, JsonArray args) {
		String code = args.get(0).getAsString();
		boolean fans = args.get(1).getAsInt() != 0;
		JsonArray out = new JsonArray();
		for (JsonObject row : page(where("follows", f -> f.get(fans ? "Star" : "Code").getAsString().equals(code)), args, 2)) {
			JsonObject user = userByCode(row.get(fans ? "Code" : "Star").getAsString());
			JsonObject item = new JsonObject();
			item.add("Id", user.get("Id"));
			item.add("Code", user.get("Code"));
			item.add("Name", user.get("Name"));
			item.add("FaceImageCode", user.get("FaceImageCode"));
			out.add(item);
		}
		return out;
	}

	/** Arguments: user code, true to follow or false to stop. Gives that user's follower count. */
	Object follow(Session session, JsonArray args) throws Fault {
		String me = signedIn(session).get("Code").getAsString();
		String star = args.get(0).getAsString();
		if (userByCode(star) == null || star.equals(me)) {
			throw new Fault("不能关注该用户");
		}
		List<JsonObject> rows = where("follows", f -> f.get("Code").getAsString().equals(me) && f.get("Star").getAsString().equals(star));
		if (args.get(1).getAsBoolean() && rows.isEmpty()) {
			JsonObject row = new JsonObject();
			row.addProperty("Code", me);
			row.addProperty("Star", star);
			table("follows").add(row);
		} else if (!args.get(1).getAsBoolean()) {
			rows.forEach(table("follows")::remove);
		}
		return where("follows", f -> f.get("Star").getAsString().equals(star)).size();
	}

	/** Arguments: the picture (Base64), user id. Keeps it as the user's avatar, as User.EditImgFace does. */
	Object uploadFace(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		if (!user.get("Id").getAsString().equals(args.get(1).getAsString()) || args.get(0).getAsString().trim().isEmpty()) {
			throw new Fault("上传失败");
		}
		return backend.member.editImgFace(session, args);
	}

	/** Arguments: category (1 美女, 2 足球篮球, 3 风景), page index, page size. */
	Object pictures(Session session, JsonArray args) {
		int type = args.get(0).getAsInt();
		JsonArray out = new JsonArray();
		page(where("pictures", p -> p.get("ImgType").getAsInt() == type), args, 1).forEach(out::add);
		return out;
	}

	Object pictureDetail(Session session, JsonArray args) throws Fault {
		return find("pictures", "Id", args.get(0).getAsString());
	}

	/** Arguments: picture id, page index, page size. */
	Object pictureReplies(Session session, JsonArray args) {
		String id = args.get(0).getAsString();
		JsonArray out = new JsonArray();
		for (JsonObject reply : page(where("pictureReplies", r -> r.get("ImgId").getAsString().equals(id)), args, 1)) {
			out.add(withAuthor(reply));
		}
		return out;
	}

	/** Arguments: picture id, text. */
	Object pictureReply(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		find("pictures", "Id", args.get(0).getAsString());
		if (args.get(1).getAsString().trim().isEmpty()) {
			throw new Fault("回复内容不能为空");
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("Id", nextId("pictureReplies"));
		reply.addProperty("ImgId", args.get(0).getAsString());
		reply.addProperty("Code", user.get("Code").getAsString());
		reply.addProperty("Content", args.get(1).getAsString());
		reply.addProperty("InitTime", now());
		table("pictureReplies").add(reply);
		return reply.get("Id");
	}

	/** Argument: category (1 教学视频, 2 福彩体彩). */
	Object videos(Session session, JsonArray args) {
		int category = args.get(0).getAsInt();
		JsonArray out = new JsonArray();
		where("videos", v -> v.get("Category").getAsInt() == category).forEach(out::add);
		return out;
	}
}
