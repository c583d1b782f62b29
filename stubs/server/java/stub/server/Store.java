/*
 * The in-memory store behind StubServer (stand-in for the app's server): seeded from seed.json,
 * changed by the requests. call() answers one endpoint with {"code", "msg"}, using the field names
 * that the app's request classes send and their parsers read. Times are epoch seconds; the login
 * token is the user's _id (the app compares game owners' _id with its stored token).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

class Store {

	/**
	 * Answers every image path nothing was uploaded to, in place of the real pictures, so any icon
	 * or photo the app asks for still loads.
	 */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

	final String host;
	final JsonObject seed;
	volatile String version;
	final Map<String, String> sms = new HashMap<>();          // SMS outbox: mobile -> last text (a code or an invite)
	final List<String> feedback = new ArrayList<>();          // texts sent through the feedback form
	private final Map<String, JsonObject> users = new LinkedHashMap<>();
	private final Map<String, JsonObject> sites = new LinkedHashMap<>();
	private final Map<String, Integer> stockLeft = new HashMap<>(); // siteId@sDate -> places left
	private final Map<String, Set<String>> favorites = new HashMap<>();
	private final List<JsonObject> comments = new ArrayList<>();
	private final List<JsonObject> orders = new ArrayList<>();
	private final Map<String, JsonObject> games = new LinkedHashMap<>();
	private final Map<String, JsonObject> cards = new LinkedHashMap<>();
	private final List<JsonObject> memberships = new ArrayList<>();
	private final List<JsonObject> poles = new ArrayList<>();
	private final Map<String, byte[]> images = new HashMap<>();
	private final long siteDate;
	private final long seckillStart;
	private long seq, lastChange;

	Store(JsonObject seed, String host) {
		this.seed = seed;
		this.host = host;
		version = str(seed, "version");
		long now = now();
		// Seeded times are set from the moment the store is built (daysAgo, inDays,
		// seckillStartsIn), so the same seed gives current-looking times on every run; with
		// siteDate set to now, a client whose stored site_all date is older gets the whole site
		// list once, and after that an empty data array.
		siteDate = now;
		seckillStart = now + seed.get("seckillStartsIn").getAsLong();
		for (JsonElement e : seed.getAsJsonArray("sites"))
			sites.put(str(e.getAsJsonObject(), "siteId"), e.getAsJsonObject());
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject().deepCopy();
			JsonArray records = new JsonArray();
			for (JsonElement r : u.getAsJsonArray("records")) {
				JsonObject rec = r.getAsJsonObject().deepCopy();
				rec.addProperty("_id", newId());
				rec.addProperty("date", now - rec.remove("daysAgo").getAsLong() * 86400);
				records.add(rec);
			}
			u.add("records", records);
			users.put(str(u, "_id"), u);
		}
		for (JsonElement e : seed.getAsJsonArray("orders")) { // played before the server started
			JsonObject o = e.getAsJsonObject().deepCopy();
			o.addProperty("orderId", orderNo());
			o.addProperty("uid", str(userByMobile(o.remove("mobile").getAsString()), "_id"));
			o.addProperty("actDate", dayStart(now) - o.remove("daysAgo").getAsLong() * 86400 + hm(o.remove("at").getAsString()));
			o.addProperty("date", o.get("actDate").getAsLong() - 86400);
			orders.add(o);
		}
		for (String kind : new String[] { "memberships", "poles" })
			for (JsonElement e : seed.getAsJsonArray(kind)) {
				JsonObject m = e.getAsJsonObject().deepCopy();
				m.addProperty("time", String.valueOf(now - m.remove("daysAgo").getAsLong() * 86400));
				(kind.equals("poles") ? poles : memberships).add(m);
			}
		for (JsonElement e : seed.getAsJsonArray("games")) {
			JsonObject g = e.getAsJsonObject();
			JsonObject p = g.deepCopy();
			p.addProperty("date", String.valueOf(dayStart(now) + g.get("inDays").getAsLong() * 86400 + 8 * 3600));
			createGame(userByMobile(str(g, "ownerMobile")), p);
		}
	}

	// ------------------------------------------------------------------ dispatch

	/** Parsers that read msg as an object or array (or act on any msg): an error reply carries no msg. */
	private static final Set<String> NO_ERROR_TEXT = Set.of("/api/account_list", "/api/favorite_list",
			"/api/order_list", "/api3/order_pay", "/api/record_list", "/api2/seckill_goods", "/api/site_info",
			"/api/weather", "/api/rank_add", "/api2/site_list", "/api2/site_near", "/apitest/butler_game_info");

	synchronized JsonObject call(String path, JsonObject p) {
		JsonObject reply = answer(path, p);
		if (reply != null && reply.get("code").getAsInt() != 200 && NO_ERROR_TEXT.contains(path))
			reply.remove("msg");
		return reply;
	}

	private JsonObject answer(String path, JsonObject p) {
		// A token never expires here: only an auth that names no user gives badToken (404).
		// needsUser is true only when an auth was sent and is unknown, so scoring_add and
		// scoring_list also work with no auth at all, filed under uid "".
		JsonObject u = users.get(str(p, "auth"));
		boolean needsUser = p.has("auth") && u == null;
		switch (path) {
		// accounts
		case "/api/sms_register": return smsRegister(p);
		case "/api/user_add": return userAdd(p);
		case "/api/user_login": {
			JsonObject user = userByMobile(str(p, "mobile"));
			if (user == null || !str(user, "password").equals(str(p, "password")))
				return fail(403, "手机号或密码错误");
			JsonObject msg = new JsonObject();
			msg.addProperty("auth", str(user, "_id"));
			return ok(msg);
		}
		case "/api/pwd_forget_1": {
			String mobile = str(p, "mobile");
			if (userByMobile(mobile) == null)
				return fail(403, "手机号未注册");
			sendCode(mobile);
			return ok("验证码已发送");
		}
		case "/api/pwd_forget_2": {
			JsonObject user = userByMobile(str(p, "mobile"));
			if (user == null)
				return fail(403, "手机号未注册");
			if (!str(p, "code").equals(sms.get(str(p, "mobile"))))
				return fail(402, "验证码错误");
			user.addProperty("password", str(p, "pwd"));
			sms.remove(str(p, "mobile"));
			return ok("密码已重置");
		}
		case "/api/pwd_update":
			if (u == null) return badToken();
			if (!str(u, "password").equals(str(p, "oldPwd")))
				return fail(409, "原密码错误");
			u.addProperty("password", str(p, "pwd"));
			return ok("密码已修改");
		case "/api/user_info":
			return u == null ? badToken() : ok(memberJson(u));
		case "/Gapi/user_info":
			return u == null ? badToken() : ok(datingUserJson(u, false));
		case "/api/user_update":
			if (u == null) return badToken();
			for (String k : new String[] { "name", "nick", "business", "title", "degree", "city", "email", "credit", "almost", "birth", "gender" })
				if (p.has(k) && !p.get(k).isJsonNull())
					u.add(k, p.get(k));
			return ok("修改成功");
		case "/gapi/user_update":
			if (u == null) return badToken();
			for (String k : new String[] { "almost", "birth", "gender", "job", "more", "name", "nick", "tag" })
				if (p.has(k) && !p.get(k).isJsonNull())
					u.add(k, p.get(k));
			if (!str(p, "avatar").isEmpty())
				u.addProperty("icon", saveImages(str(p, "avatar"), "avatar"));
			return ok("修改成功");
		case "/api/user_avatar":
			if (u == null) return badToken();
			u.addProperty("icon", saveImages(str(p, "avatar"), "avatar"));
			return ok(url(str(u, "icon")));
		case "/api/invite": {
			if (u == null) return badToken();
			String text = str(p, "content").isEmpty() ? str(seed, "invite").replace("%nick", str(u, "nick")) : str(p, "content");
			for (String mobile : str(p, "mobile").split(","))
				if (!mobile.isEmpty()) // the app may end the list with a comma
					sms.put(mobile, text);
			return ok("邀请已发送");
		}
		case "/feedback": // the Umeng feedback stand-in's request
			feedback.add(str(p, "content"));
			return ok("反馈已收到");
		case "/api/account_list":
			return u == null ? badToken() : ok(account(u));
		// sites, stock, favourites, comments
		case "/api/site_all": {
			JsonArray data = new JsonArray();
			if (num(p, "date") < siteDate)
				for (JsonObject s : sites.values())
					data.add(siteJson(s, null, -1, null));
			JsonObject msg = new JsonObject();
			msg.add("data", data);
			msg.addProperty("date", siteDate);
			return ok(msg);
		}
		case "/api/site_info": {
			JsonObject s = sites.get(str(p, "siteId"));
			return s == null ? fail(407, "球场不存在") : ok(siteJson(s, u, -1, null));
		}
		case "/api2/site_list": return siteList(p, u, false);
		case "/api2/site_near": return siteList(p, u, true);
		case "/api/favorite_add":
		case "/api/favorite_del": {
			if (u == null) return badToken();
			if (!sites.containsKey(str(p, "siteId")))
				return fail(407, "球场不存在");
			Set<String> fav = favorites.computeIfAbsent(str(u, "_id"), k -> new LinkedHashSet<>());
			if (path.endsWith("add")) fav.add(str(p, "siteId")); else fav.remove(str(p, "siteId"));
			return ok(path.endsWith("add") ? "收藏成功" : "已取消收藏");
		}
		case "/api/favorite_list": {
			if (u == null) return badToken();
			JsonArray arr = new JsonArray();
			for (String id : favorites.getOrDefault(str(u, "_id"), new LinkedHashSet<>())) {
				JsonObject o = new JsonObject();
				o.addProperty("siteId", id);
				arr.add(o);
			}
			return ok(arr);
		}
		case "/api/rank_add": return rankAdd(p, u);
		case "/api/rank_list": return rankList(p);
		case "/api/weather": return weather(str(p, "city"));
		case "/api/city_all":
		case "/api/citylist": return null; // plain text, answered by StubServer
		// orders, goods, flash sales
		case "/api/order_add": return orderAdd(p, u);
		case "/api/order_list": return orderList(p, u);
		case "/api/order_cancel":
		case "/api/order_hide": {
			if (u == null) return badToken();
			JsonObject o = find(orders, "orderId", str(p, "orderId"));
			if (o == null || !str(o, "uid").equals(str(u, "_id")))
				return fail(410, "订单不存在");
			if (o.has("canceled") || o.has("hidden"))
				return fail(408, "订单已删除");
			if (path.endsWith("cancel")) {
				o.addProperty("canceled", true);
				stockLeft.merge(str(o, "stockKey"), o.get("num").getAsInt(), Integer::sum);
				return ok("订单已取消");
			}
			o.addProperty("hidden", true);
			return ok("订单已删除");
		}
		case "/api3/order_pay": {
			JsonObject o = find(orders, "orderId", str(p, "orderId"));
			if (o == null)
				return fail(410, "订单不存在");
			if (o.has("canceled") || o.has("hidden"))
				return fail(408, "订单已删除");
			// The tn is built only from now() and seq, the seconds followed by the next seq in
			// eight digits (seq 41 gives a tn ending in 00000042); no payment is set up, and the
			// order's status stays as it was.
			o.addProperty("tn", String.format("%d%08d", now(), ++seq));
			JsonObject msg = new JsonObject();
			msg.addProperty("tn", str(o, "tn"));
			return ok(msg);
		}
		case "/api2/seckill_list": return seckillList(p);
		case "/api2/seckill_goods": {
			JsonObject g = find(seedList("goods"), "seckillId", str(p, "seckillId"));
			if (g == null)
				return fail(500, "商品不存在");
			JsonObject msg = new JsonObject();
			msg.addProperty("name", str(g, "goodsName"));
			msg.addProperty("goods_id", str(g, "goodsId"));
			msg.addProperty("aPrice", str(g, "aPrice"));
			msg.addProperty("imgs", str(g, "imgs")); // the app prefixes protocolHost itself
			msg.addProperty("size", str(g, "size"));
			msg.addProperty("data", str(g, "data"));
			return ok(msg);
		}
		case "/api/goods_order_add": {
			if (u == null) return badToken();
			JsonObject g = find(seedList("goods"), "goodsId", str(p, "goodsId"));
			if (g == null)
				return fail(500, "商品不存在");
			int n = Math.max(1, (int) num(p, "num")), price = (int) num(p, "aPrice");
			String key = "goods@" + str(g, "goodsId");
			if (n > left(key, g.get("stock").getAsInt()))
				return fail(500, "库存不足");
			stockLeft.merge(key, -n, Integer::sum);
			JsonObject o = new JsonObject();
			o.addProperty("orderId", orderNo());
			o.addProperty("uid", str(u, "_id"));
			o.addProperty("goodsId", str(g, "goodsId"));
			o.addProperty("stockKey", key);
			o.addProperty("status", 8); // goods to pay online
			o.addProperty("date", now());
			o.addProperty("actDate", now());
			o.addProperty("aPrice", price);
			o.addProperty("num", n);
			o.addProperty("aMount", price * n);
			o.addProperty("bDeposit", price * n);
			o.addProperty("oPayment", 0);
			// shown where a tee-time order shows its court
			o.addProperty("siteImage", url(str(g, "icon")));
			o.addProperty("shortName", str(g, "goodsName"));
			o.addProperty("siteName", str(g, "goodsName"));
			o.addProperty("addr", "尺寸：" + str(p, "size"));
			orders.add(o);
			JsonObject msg = new JsonObject();
			msg.addProperty("orderId", str(o, "orderId"));
			return ok(msg);
		}
		case "/api/act_list": {
			JsonArray arr = new JsonArray();
			for (JsonObject a : seedList("acts")) {
				JsonObject o = a.deepCopy();
				o.addProperty("img", url(str(a, "img")));
				o.addProperty("url", url(str(a, "url")));
				arr.add(o);
			}
			return ok(arr);
		}
		// memberships and used clubs
		case "/api4/membership_list": return listing(memberships, p);
		case "/api4/pole_list": return listing(poles, p);
		case "/api4/membership_info": return listingInfo(memberships, "membershipId", str(p, "membershipId"));
		case "/api4/pole_info": return listingInfo(poles, "poleId", str(p, "poleId"));
		case "/api4/membership_release":
		case "/api4/pole_release": {
			if (u == null) return badToken();
			boolean pole = path.contains("pole");
			JsonObject m = new JsonObject();
			m.addProperty(pole ? "poleId" : "membershipId", newId());
			for (String k : new String[] { "name", "price", "validity", "annualFee", "phone", "describe" })
				if (p.has(k) && !p.get(k).isJsonNull())
					m.addProperty(k, str(p, k));
			String imgs = saveImages(str(p, "images"), pole ? "pole" : "membership");
			m.addProperty("imgs", imgs);
			m.addProperty("icon", imgs.split(",")[0]);
			m.addProperty("type", "");
			m.addProperty("own", str(u, "name"));
			m.addProperty("time", String.valueOf(now()));
			(pole ? poles : memberships).add(m);
			return ok(m.get(pole ? "poleId" : "membershipId").getAsString());
		}
		// settings
		case "/api3/synver": {
			JsonObject msg = new JsonObject();
			msg.addProperty("ver", version);
			return ok(msg);
		}
		case "/api/system_set": {
			JsonObject msg = new JsonObject();
			msg.addProperty("share", str(seed, "share"));
			return ok(msg);
		}
		case "/api/activity_switch": return ok(str(seed, "activitySwitch"));
		// meet-up games
		case "/gapi/site_list_all": {
			JsonArray arr = new JsonArray();
			for (JsonObject s : sites.values())
				if (str(p, "type").equals("all") || str(s, "kind").equals(str(p, "type"))) {
					JsonObject o = new JsonObject();
					o.addProperty("name", str(s, "name"));
					o.addProperty("", str(s, "siteId"));
					arr.add(o);
				}
			return ok(arr);
		}
		case "/gapi/create_game":
			if (u == null) return badToken();
			if (!sites.containsKey(str(p, "siteId")))
				return fail(407, "球场不存在");
			return ok(str(createGame(u, p), "_id"));
		case "/gapi/game_list": {
			// the app empties its game table and stores each reply, so every open game is sent
			// whatever changeAt (its newest stored change) says
			JsonArray arr = new JsonArray();
			for (JsonObject g : sortedGames())
				if (!g.get("canceled").getAsBoolean())
					arr.add(gameJson(g));
			return ok(arr);
		}
		case "/gapi/my_game_list": {
			if (u == null) return badToken();
			JsonArray arr = new JsonArray();
			for (JsonObject g : sortedGames())
				if (!g.get("canceled").getAsBoolean() && (str(g, "ownerId").equals(str(u, "_id")) || participant(g, str(u, "_id")) != null))
					arr.add(gameJson(g));
			return ok(arr);
		}
		case "/gapi/get_game": {
			JsonObject g = games.get(str(p, "gameId"));
			return g == null ? fail(410, "活动不存在") : ok(gameJson(g));
		}
		case "/gapi/join_game":
		case "/gapi/allow_join":
		case "/gapi/quit_game":
		case "/gapi/delete_game": return gameChange(path, p, u);
		// scoring
		case "/api/scoring": return scoring(p);
		case "/api/scoring_add": {
			if (needsUser) return badToken();
			JsonObject c = new JsonObject();
			c.addProperty("_id", newId());
			c.addProperty("uid", u == null ? "" : str(u, "_id"));
			c.addProperty("siteid", str(p, "_id"));
			for (String k : new String[] { "name", "firstsitename", "secondsitename", "time", "totalPar" })
				c.addProperty(k, str(p, k));
			for (String k : new String[] { "pars", "nextPars", "player" })
				c.add(k, p.has(k) ? p.get(k) : new JsonArray());
			cards.put(str(c, "_id"), c);
			return ok(str(c, "_id"));
		}
		case "/api/scoring_list": {
			if (needsUser) return badToken();
			JsonObject msg = new JsonObject();
			for (JsonObject c : cards.values())
				if (str(c, "uid").equals(u == null ? "" : str(u, "_id"))) {
					JsonObject o = new JsonObject();
					for (String k : new String[] { "_id", "time", "name", "totalPar" })
						o.addProperty(k, str(c, k));
					msg.add(str(c, "_id"), o);
				}
			return ok(msg);
		}
		case "/api/scoring_detailed": return scoringDetail(str(p, "id"));
		case "/api/record_list": return u == null ? badToken() : ok(records(u));
		// tournaments
		case "/apitest/butler_game_list": {
			JsonArray arr = new JsonArray();
			for (JsonObject t : seedList("tournaments")) {
				JsonObject o = new JsonObject();
				o.addProperty("id", str(t, "id"));
				o.addProperty("comname", str(t, "comname"));
				o.addProperty("modify", siteDate - t.get("daysAgo").getAsLong() * 86400);
				arr.add(o);
			}
			return ok(arr);
		}
		case "/apitest/butler_game_info": {
			JsonObject t = find(seedList("tournaments"), "id", str(p, "id"));
			if (t == null)
				return fail(500, "赛事不存在");
			JsonObject msg = new JsonObject();
			msg.addProperty("standard", str(t, "standard"));
			msg.add("scores", t.get("scores"));
			return ok(msg);
		}
		default:
			return null;
		}
	}

	// ------------------------------------------------------------------ accounts

	private JsonObject smsRegister(JsonObject p) {
		String mobile = str(p, "mobile");
		if (!mobile.matches("1\\d{10}"))
			return fail(403, "手机号错误");
		if (userByMobile(mobile) != null)
			return fail(401, "用户已存在");
		sendCode(mobile);
		JsonObject msg = new JsonObject();
		JsonObject member = find(seedList("members"), "mobile", mobile);
		if (member != null) { // a club member not yet in the app: the reply names them
			msg.addProperty("name", str(member, "name"));
			msg.addProperty("gender", str(member, "gender"));
		}
		return ok(msg);
	}

	private JsonObject userAdd(JsonObject p) {
		String mobile = str(p, "mobile");
		if (userByMobile(mobile) != null)
			return fail(401, "用户已存在");
		if (str(p, "code").isEmpty() || !str(p, "code").equals(sms.get(mobile)))
			return fail(402, "验证码错误");
		sms.remove(mobile);
		JsonObject member = find(seedList("members"), "mobile", mobile);
		JsonObject u = new JsonObject();
		u.addProperty("_id", newId());
		u.addProperty("mobile", mobile);
		u.addProperty("password", str(p, "password"));
		u.addProperty("name", str(p, "name"));
		u.addProperty("nick", str(p, "nick"));
		u.addProperty("gender", member == null ? 2 : (int) num(member, "gender"));
		u.addProperty("birth", 0);
		u.addProperty("almost", 0);
		u.addProperty("charge", 0);
		u.add("records", new JsonArray());
		users.put(str(u, "_id"), u);
		return ok("注册成功");
	}

	private void sendCode(String mobile) {
		// No text message is sent: the code, 000000 to 999999, only waits in the sms map, where a
		// run can read it, until user_add or pwd_forget_2 matches and removes it; a second request
		// replaces it.
		sms.put(mobile, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
	}

	private JsonObject memberJson(JsonObject u) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "_id", "name", "nick", "mobile", "email", "title", "city", "credit", "almost", "business", "degree" })
			o.addProperty(k, str(u, k));
		o.addProperty("icon", url(str(u, "icon")));
		o.addProperty("birth", (long) num(u, "birth"));
		o.addProperty("gender", (int) num(u, "gender"));
		return o;
	}

	/** The dating module's User: gender as text in /Gapi/user_info, as a number inside games. */
	private JsonObject datingUserJson(JsonObject u, boolean inGame) {
		JsonObject o = new JsonObject();
		if (inGame) {
			o.addProperty("_id", str(u, "_id"));
			o.addProperty("mobile", str(u, "mobile"));
		}
		for (String k : new String[] { "name", "nick", "job", "tag", "more" })
			o.addProperty(k, str(u, k));
		o.addProperty("birth", (int) num(u, "birth"));
		o.addProperty("almost", (int) num(u, "almost"));
		if (inGame) o.addProperty("gender", (int) num(u, "gender"));
		else o.addProperty("gender", String.valueOf((int) num(u, "gender")));
		o.addProperty("icon", url(str(u, "icon")));
		return o;
	}

	private JsonObject account(JsonObject u) {
		int charge = 0, spent = 0;
		JsonArray detail = new JsonArray();
		List<JsonObject> recs = list(u.getAsJsonArray("records"));
		recs.sort(Comparator.comparingLong((JsonObject r) -> r.get("date").getAsLong()).reversed());
		for (JsonObject r : recs) {
			if (str(r, "type").equals("charge")) charge += (int) num(r, "sum"); else spent += (int) num(r, "sum");
			detail.add(r);
		}
		JsonObject msg = new JsonObject();
		msg.addProperty("balance", charge - spent);
		msg.addProperty("charge", charge);
		msg.addProperty("spent", spent);
		msg.add("detail", detail);
		return msg;
	}

	// ------------------------------------------------------------------ sites and stock

	/** A site as SiteDetail.fromJson reads it; day < 0 gives the stock of all coming days. */
	private JsonObject siteJson(JsonObject s, JsonObject u, long day, double[] from) {
		JsonObject o = s.deepCopy();
		o.remove("kind");
		o.remove("halves");
		for (String k : new String[] { "icon", "imgs", "rImgs" })
			o.addProperty(k, url(str(s, k)));
		String id = str(s, "siteId");
		o.addProperty("favorite", u != null && favorites.getOrDefault(str(u, "_id"), Set.of()).contains(id) ? 1 : 0);
		int count = 0;
		for (JsonObject c : comments)
			if (str(c, "siteId").equals(id)) count++;
		o.addProperty("count", count);
		o.addProperty("rank", avg(id, "rank"));
		JsonArray stocks = new JsonArray();
		long today = dayStart(now());
		for (int d = 0; d < seed.get("stockDays").getAsInt(); d++)
			if (day < 0 || today + d * 86400L == dayStart(day))
				for (JsonObject st : stock(s, today + d * 86400L))
					if (st.get("eDate").getAsLong() > now())
						stocks.add(st);
		if (day >= 0 && stocks.size() > 1) { // the app keeps one window a court: the one that holds the time, else the first
			JsonElement kept = stocks.get(0);
			for (JsonElement st : stocks)
				if (day >= num(st.getAsJsonObject(), "sDate") && day < num(st.getAsJsonObject(), "eDate"))
					kept = st;
			stocks = new JsonArray();
			stocks.add(kept);
		}
		o.add("stocks", stocks);
		if (from != null)
			o.addProperty("dis", Math.round(distance(s, from) * 100) / 100.0);
		return o;
	}

	/** The tee-time windows of one site on one day, as Commodity.fromJson reads them. */
	private List<JsonObject> stock(JsonObject s, long day) {
		List<JsonObject> out = new ArrayList<>();
		if (!str(s, "kind").equals("course"))
			return out;
		for (JsonObject w : seedList("stock")) {
			JsonObject st = new JsonObject();
			long sDate = day + hm(str(w, "from"));
			st.addProperty("siteId", str(s, "siteId"));
			st.addProperty("rPrice", Math.round(num(s, "rPrice") * num(w, "rate")));
			st.addProperty("oPrice", (long) num(s, "oPrice"));
			st.addProperty("num", left(str(s, "siteId") + "@" + sDate, w.get("num").getAsInt()));
			st.addProperty("sDate", sDate);
			st.addProperty("eDate", day + hm(str(w, "to")));
			st.addProperty("memo", str(w, "memo"));
			out.add(st);
		}
		return out;
	}

	private JsonObject siteList(JsonObject p, JsonObject u, boolean near) {
		double[] from = loc(str(p, "loc"));
		if (near && from == null)
			return fail(500, "缺少位置");
		long date = (long) num(p, "date");
		List<JsonObject> found = new ArrayList<>();
		if (p.has("siteId")) {
			JsonObject s = sites.get(str(p, "siteId"));
			if (s == null)
				return fail(407, "球场不存在");
			found.add(s);
		} else {
			String city = cityName(str(p, "city"));
			for (JsonObject s : sites.values())
				if (near ? distance(s, from) <= num(p, "dis") : str(s, "city").equals(city))
					found.add(s);
			if (from != null)
				found.sort(Comparator.comparingDouble(s -> distance(s, from)));
		}
		JsonArray arr = new JsonArray();
		for (JsonObject s : found)
			arr.add(siteJson(s, u, date, from));
		return ok(arr);
	}

	private JsonObject rankAdd(JsonObject p, JsonObject u) {
		if (u == null) return badToken();
		String siteId = str(p, "siteId");
		if (!sites.containsKey(siteId))
			return fail(407, "球场不存在");
		for (JsonObject c : comments)
			if (str(c, "siteId").equals(siteId) && str(c, "uid").equals(str(u, "_id")))
				return fail(406, "已经评论过");
		JsonObject c = new JsonObject();
		c.addProperty("_id", newId());
		c.addProperty("siteId", siteId);
		c.addProperty("uid", str(u, "_id"));
		for (String k : new String[] { "rank", "lrank", "frank", "crank", "hrank", "erank" })
			c.addProperty(k, num(p, k));
		c.addProperty("comment", str(p, "comment"));
		c.addProperty("date", now());
		comments.add(c);
		return ok("评论成功");
	}

	private JsonObject rankList(JsonObject p) {
		String siteId = str(p, "siteId");
		if (!sites.containsKey(siteId))
			return fail(407, "球场不存在");
		JsonObject msg = new JsonObject();
		for (String k : new String[] { "rank", "lrank", "frank", "crank", "hrank", "erank" })
			msg.addProperty(k, avg(siteId, k));
		JsonArray datas = new JsonArray();
		for (int i = comments.size() - 1; i >= 0; i--) {
			JsonObject c = comments.get(i);
			if (!str(c, "siteId").equals(siteId))
				continue;
			JsonObject o = new JsonObject();
			o.addProperty("_id", str(c, "_id"));
			o.addProperty("rank", Math.round(num(c, "rank")));
			o.addProperty("comment", str(c, "comment"));
			JsonObject author = users.get(str(c, "uid"));
			o.addProperty("nick", author == null ? "" : str(author, "nick"));
			o.addProperty("date", c.get("date").getAsLong());
			datas.add(o);
		}
		msg.add("datas", datas);
		return ok(msg);
	}

	private double avg(String siteId, String key) {
		double sum = 0;
		int n = 0;
		for (JsonObject c : comments)
			if (str(c, "siteId").equals(siteId)) { sum += num(c, key); n++; }
		return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
	}

	private JsonObject weather(String city) {
		JsonArray arr = new JsonArray();
		for (JsonObject w : seedList("weather"))
			if (str(w, "cityname").equals(city) || str(w, "city").equals(city)) {
				JsonObject o = new JsonObject();
				o.addProperty("city", str(w, "city"));
				o.addProperty("cityname", str(w, "cityname"));
				// today and the six days after (the app asks up to six days ahead), the seed's days over again
				JsonArray datas = new JsonArray();
				List<JsonObject> days = list(w.getAsJsonArray("datas"));
				// The forecast is never live: a seed city with 3 days answers the 7 days with seed
				// days 0,1,2,0,1,2,0, each redated to today plus i days.
				for (int i = 0; i < 7; i++) {
					JsonObject x = days.get(i % days.size()).deepCopy();
					x.addProperty("date", dayStart(now()) + i * 86400L);
					datas.add(x);
				}
				o.add("datas", datas);
				arr.add(o);
			}
		return ok(arr);
	}

	String cityText() {
		StringBuilder sb = new StringBuilder();
		for (JsonObject c : seedList("cities"))
			sb.append(str(c, "name")).append(',').append(str(c, "code")).append(',').append(str(c, "order")).append("<br/>");
		return sb.toString();
	}

	private String cityName(String nameOrCode) {
		for (JsonObject c : seedList("cities"))
			if (str(c, "code").equals(nameOrCode))
				return str(c, "name");
		return nameOrCode;
	}

	// ------------------------------------------------------------------ orders and flash sales

	private JsonObject orderAdd(JsonObject p, JsonObject u) {
		if (u == null) return badToken();
		JsonObject s = sites.get(str(p, "siteId"));
		if (s == null)
			return fail(407, "球场不存在");
		long date = (long) num(p, "date");
		int n = Math.max(1, (int) num(p, "num"));
		JsonObject window = null;
		for (JsonObject st : stock(s, dayStart(date)))
			if (date >= st.get("sDate").getAsLong() && date < st.get("eDate").getAsLong())
				window = st;
		if (window == null || window.get("eDate").getAsLong() <= now())
			return fail(500, "该时段不可预订");
		String key = str(s, "siteId") + "@" + window.get("sDate").getAsLong();
		for (JsonObject o : orders)
			if (str(o, "uid").equals(str(u, "_id")) && str(o, "stockKey").equals(key) && !o.has("canceled"))
				return fail(405, "重复订单");
		if (n > window.get("num").getAsInt())
			return fail(500, "余位不足");
		int price = (int) num(window, "rPrice");
		boolean seckill = num(p, "aPrice") > 0;
		if (seckill) { // a flash-sale price must match a flash sale of this site and time
			JsonObject sk = null;
			for (JsonObject k : seckills(null))
				if (str(k, "siteId").equals(str(s, "siteId")) && k.get("aPrice").getAsInt() == (int) num(p, "aPrice"))
					sk = k;
			if (sk == null)
				return fail(500, "秒杀价格无效");
			if (sk.get("num").getAsInt() < n)
				return fail(500, "秒杀已抢完");
			stockLeft.merge("seckill@" + str(sk, "id"), -n, Integer::sum);
			price = sk.get("aPrice").getAsInt();
		}
		stockLeft.merge(key, -n, Integer::sum);
		JsonObject o = new JsonObject();
		o.addProperty("orderId", orderNo());
		o.addProperty("uid", str(u, "_id"));
		o.addProperty("siteId", str(s, "siteId"));
		o.addProperty("stockKey", key);
		o.addProperty("status", seckill ? 5 : 0); // flash sales are paid online first
		o.addProperty("date", now());
		o.addProperty("actDate", date);
		o.addProperty("aPrice", price);
		o.addProperty("num", n);
		o.addProperty("aMount", price * n);
		o.addProperty("bDeposit", seckill ? price * n : 0);
		o.addProperty("oPayment", seckill ? 0 : price * n);
		orders.add(o);
		Calendar cal = Calendar.getInstance();
		JsonObject msg = new JsonObject();
		msg.addProperty("orderId", str(o, "orderId"));
		// offDuty follows the server machine's local clock: it is 1 before 08:00 or from 22:00 on,
		// otherwise 0.
		msg.addProperty("offDuty", cal.get(Calendar.HOUR_OF_DAY) < 8 || cal.get(Calendar.HOUR_OF_DAY) >= 22 ? 1 : 0);
		msg.addProperty("currentTime", now());
		return ok(msg);
	}

	private JsonObject orderList(JsonObject p, JsonObject u) {
		if (u == null) return badToken();
		List<JsonObject> mine = new ArrayList<>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			JsonObject o = orders.get(i);
			if (str(o, "uid").equals(str(u, "_id")) && !o.has("canceled") && !o.has("hidden"))
				mine.add(o);
		}
		int start = (int) num(p, "start"), n = (int) num(p, "num");
		JsonArray arr = new JsonArray();
		for (int i = start; i < mine.size() && (n <= 0 || i < start + n); i++) {
			JsonObject o = mine.get(i), s = sites.get(str(o, "siteId"));
			JsonObject x = new JsonObject();
			x.addProperty("orderId", str(o, "orderId"));
			// a tee time that has passed (and was not cancelled) has been played
			x.addProperty("status", s != null && o.get("actDate").getAsLong() <= now() ? 2 : o.get("status").getAsInt());
			if (s != null) {
				x.addProperty("city", str(s, "city"));
				x.addProperty("siteId", str(s, "siteId"));
				x.addProperty("siteImage", url(str(s, "icon")));
				x.addProperty("shortName", str(s, "shortName"));
				x.addProperty("siteName", str(s, "name"));
				x.addProperty("addr", str(s, "addr"));
				x.addProperty("loc", s.get("loc").toString());
			}
			for (String k : new String[] { "date", "actDate", "aPrice", "num", "aMount", "bDeposit", "oPayment", "siteImage", "shortName", "siteName", "addr" })
				if (o.has(k))
					x.add(k, o.get(k));
			arr.add(x);
		}
		return ok(arr);
	}

	private JsonObject seckillList(JsonObject p) {
		JsonObject msg = new JsonObject();
		msg.add("data", listJson(seckills(loc(str(p, "loc")))));
		JsonArray goods = new JsonArray();
		for (JsonObject g : seedList("goods")) {
			JsonObject o = new JsonObject();
			// icon is a path: the app prefixes protocolHost; num is the amount of one order (the stock is kept here)
			for (String k : new String[] { "seckillId", "goodsId", "goodsName", "aPrice", "icon", "num" })
				o.add(k, g.get(k));
			o.addProperty("actDate", seckillStart);
			o.addProperty("sDate", String.valueOf(seckillStart));
			o.addProperty("eDate", String.valueOf(seckillStart + 86400));
			goods.add(o);
		}
		msg.add("goods", goods);
		// This turns negative once the sale has opened, because seckillStart never moves: with
		// seckillStartsIn 600 it is 600 at start-up and -60 eleven minutes later.
		msg.addProperty("date", seckillStart - now()); // seconds until the sale opens
		return ok(msg);
	}

	private List<JsonObject> seckills(double[] from) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject k : seedList("seckills")) {
			JsonObject s = sites.get(str(k, "siteId"));
			long act = dayStart(now()) + k.get("inDays").getAsLong() * 86400 + hm(str(k, "at"));
			JsonObject o = new JsonObject();
			o.addProperty("id", k.get("id").getAsLong());
			o.addProperty("actDate", act);
			o.addProperty("siteId", str(s, "siteId"));
			o.addProperty("siteName", str(s, "name"));
			o.addProperty("sDate", String.valueOf(seckillStart));
			o.addProperty("eDate", String.valueOf(act));
			o.addProperty("hole", str(k, "hole"));
			o.addProperty("num", left("seckill@" + str(k, "id"), k.get("num").getAsInt()));
			o.addProperty("dis", from == null ? 0 : Math.round(distance(s, from) * 100) / 100.0);
			o.addProperty("aPrice", k.get("aPrice").getAsInt());
			o.addProperty("memo", str(k, "memo"));
			out.add(o);
		}
		return out;
	}

	private String orderNo() {
		return String.format("%tY%<tm%<td%04d", new java.util.Date(), ++seq);
	}

	// ------------------------------------------------------------------ memberships and poles

	/** Newest first, 10 a page, older than the time of the last item shown (the app's first page sends 2100). */
	private JsonObject listing(List<JsonObject> items, JsonObject p) {
		long before = num(p, "time") > 2100 ? (long) num(p, "time") : Long.MAX_VALUE;
		List<JsonObject> sorted = new ArrayList<>(items);
		sorted.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(str(m, "time"))).reversed());
		JsonArray arr = new JsonArray();
		for (JsonObject m : sorted)
			if (Long.parseLong(str(m, "time")) < before && arr.size() < 10) {
				JsonObject o = m.deepCopy();
				o.remove("imgs");
				o.remove("annualFee");
				o.addProperty("icon", url(str(m, "icon")));
				arr.add(o);
			}
		return ok(arr);
	}

	private JsonObject listingInfo(List<JsonObject> items, String idKey, String id) {
		JsonObject m = find(items, idKey, id);
		if (m == null)
			return fail(500, "信息不存在");
		JsonObject o = m.deepCopy();
		o.addProperty("icon", url(str(m, "icon")));
		o.addProperty("imgs", url(str(m, "imgs")));
		return ok(o);
	}

	// ------------------------------------------------------------------ meet-up games

	private JsonObject createGame(JsonObject owner, JsonObject p) {
		JsonObject g = new JsonObject();
		g.addProperty("_id", newId());
		g.addProperty("ownerId", str(owner, "_id"));
		g.addProperty("siteId", str(p, "siteId"));
		for (String k : new String[] { "pay", "price", "priceType", "gamble", "expect", "date", "memo", "number" })
			g.addProperty(k, str(p, k));
		g.addProperty("car", p.has("car") ? str(p, "car") : str(p, "")); // the app sends the car under ""
		g.addProperty("createdAt", now());
		g.addProperty("canceled", false);
		g.add("participants", new JsonArray());
		touch(g);
		games.put(str(g, "_id"), g);
		return g;
	}

	private JsonObject gameChange(String path, JsonObject p, JsonObject u) {
		if (u == null) return badToken();
		JsonObject g = games.get(str(p, "gameId"));
		if (g == null || g.get("canceled").getAsBoolean())
			return fail(410, "活动不存在");
		String me = str(u, "_id");
		boolean owner = str(g, "ownerId").equals(me);
		JsonArray parts = g.getAsJsonArray("participants");
		String msg;
		switch (path) {
		case "/gapi/join_game": {
			JsonObject part = participant(g, me);
			if (owner || part != null && part.get("allow").getAsBoolean())
				return fail(405, "已经报名");
			if (part == null) {
				part = new JsonObject();
				part.addProperty("uid", me);
				part.addProperty("allow", false);
				parts.add(part);
			}
			part.addProperty("reason", str(p, "reason")); // a pending applicant may change it
			msg = "申请已提交";
			break;
		}
		case "/gapi/allow_join": {
			JsonObject who = participant(g, str(p, "userId"));
			if (!owner)
				return fail(403, "只有发起人可以同意");
			if (who == null)
				return fail(410, "没有这个申请");
			who.addProperty("allow", true);
			msg = "已同意";
			break;
		}
		case "/gapi/quit_game": {
			JsonObject who = participant(g, me);
			if (who == null)
				return fail(410, "没有参加这个活动");
			parts.remove(who);
			msg = "已退出";
			break;
		}
		default: // delete_game
			if (!owner)
				return fail(403, "只有发起人可以删除");
			g.addProperty("canceled", true);
			msg = "已删除";
		}
		touch(g);
		return ok(msg);
	}

	private JsonObject participant(JsonObject g, String uid) {
		return find(list(g.getAsJsonArray("participants")), "uid", uid);
	}

	private void touch(JsonObject g) {
		// Keeps changeAt strictly rising even for two changes in the same millisecond: with
		// lastChange 5000 and a clock still at 5000, the next value is 5001.
		lastChange = Math.max(lastChange + 1, System.currentTimeMillis());
		g.addProperty("changeAt", lastChange);
	}

	private List<JsonObject> sortedGames() {
		List<JsonObject> out = new ArrayList<>(games.values());
		out.sort(Comparator.comparingLong(g -> (long) num(g, "date")));
		return out;
	}

	/** A game in the shape of the app's DatingGame (Gson field names). */
	private JsonObject gameJson(JsonObject g) {
		JsonObject o = new JsonObject();
		o.addProperty("_id", str(g, "_id"));
		for (String k : new String[] { "car", "date", "expect", "gamble", "memo", "number", "pay", "price", "priceType" })
			o.addProperty(k, str(g, k));
		o.add("changeAt", g.get("changeAt"));
		o.add("createdAt", g.get("createdAt"));
		o.add("canceled", g.get("canceled"));
		JsonObject s = sites.get(str(g, "siteId")), site = new JsonObject();
		site.addProperty("_id", str(s, "siteId"));
		site.addProperty("name", str(s, "name"));
		site.addProperty("city", str(s, "city"));
		site.addProperty("siteType", str(s, "kind"));
		o.add("site", site);
		o.add("owner", datingUserJson(users.get(str(g, "ownerId")), true));
		JsonArray parts = new JsonArray();
		for (JsonObject part : list(g.getAsJsonArray("participants"))) {
			JsonObject x = new JsonObject();
			x.add("user", datingUserJson(users.get(str(part, "uid")), true));
			x.add("allow", part.get("allow"));
			x.addProperty("reason", str(part, "reason"));
			parts.add(x);
		}
		o.add("participants", parts);
		return o;
	}

	// ------------------------------------------------------------------ scoring

	private JsonObject scoring(JsonObject p) {
		double[] from = loc(str(p, "loc"));
		JsonObject nearest = null;
		JsonObject all = new JsonObject();
		for (JsonObject s : sites.values()) {
			if (!str(s, "kind").equals("course"))
				continue;
			if (nearest == null || (from != null && distance(s, from) < distance(nearest, from)))
				nearest = s;
			all.add(str(s, "siteId"), scoringSite(s));
		}
		JsonObject msg = new JsonObject();
		msg.add("nearby", scoringSite(nearest));
		msg.add("sites", all);
		return ok(msg);
	}

	private JsonObject scoringSite(JsonObject s) {
		JsonObject o = new JsonObject(), parks = new JsonObject();
		o.addProperty("siteid", str(s, "siteId"));
		// the short name, the one orders and score records carry (the app matches them by it)
		o.addProperty("name", str(s, "shortName"));
		o.addProperty("city", str(s, "city"));
		for (Map.Entry<String, JsonElement> half : s.getAsJsonObject("halves").entrySet()) {
			JsonObject holes = new JsonObject();
			JsonArray pars = half.getValue().getAsJsonArray();
			for (int i = 0; i < pars.size(); i++) {
				JsonObject h = new JsonObject();
				h.addProperty("ballPark", half.getKey());
				h.addProperty("PAR", pars.get(i).getAsString());
				h.addProperty("CUP", cup(half.getKey(), i));
				h.addProperty("num", i + 1);
				holes.add(String.valueOf(i + 1), h);
			}
			parks.add(half.getKey(), holes);
		}
		o.add("ballPark", parks);
		return o;
	}

	private static String cup(String half, int i) {
		return half.substring(0, 1) + (i + 1);
	}

	private JsonObject scoringDetail(String id) {
		JsonObject c = cards.get(id);
		if (c == null)
			return fail(410, "记分卡不存在");
		JsonObject msg = new JsonObject();
		for (String k : new String[] { "time", "_id", "name", "siteid", "firstsitename", "secondsitename" })
			msg.addProperty(k, str(c, k));
		JsonObject owner = users.get(str(c, "uid"));
		msg.addProperty("own", owner == null ? "" : str(owner, "nick"));
		msg.add("pars", c.get("pars"));
		msg.add("nextPars", c.get("nextPars"));
		msg.addProperty("firstsitecup", cups(c, "firstsitename", "pars"));
		msg.addProperty("secondsitecup", cups(c, "secondsitename", "nextPars"));
		msg.add("player", c.get("player"));
		return ok(msg);
	}

	/** The hole names of one half, comma-separated ("A1,A2,..."). */
	private String cups(JsonObject c, String halfKey, String parsKey) {
		StringBuilder sb = new StringBuilder();
		int n = ints(c.get(parsKey)).size();
		for (int i = 0; i < n; i++)
			sb.append(i == 0 ? "" : ",").append(cup(str(c, halfKey).isEmpty() ? "-" : str(c, halfKey), i));
		return sb.toString();
	}

	/** Score records (record_list), one per saved scoring card: the strokes of "我" hole by hole (par + value). */
	private JsonArray records(JsonObject u) {
		JsonArray arr = new JsonArray();
		for (JsonObject c : cards.values()) {
			if (!str(c, "uid").equals(str(u, "_id")) || !c.get("player").isJsonObject())
				continue;
			List<Integer> strokes = new ArrayList<>();
			for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("player").entrySet()) {
				JsonObject pl = e.getValue().getAsJsonObject();
				if (str(pl, "name").equals("我"))
					for (String[] k : new String[][] { { "values", "pars" }, { "nextValues", "nextPars" } }) {
						// the app sends each hole relative to the card's par
						List<Integer> values = ints(pl.get(k[0])), pars = ints(c.get(k[1]));
						for (int i = 0; i < values.size() && i < pars.size(); i++)
							strokes.add(pars.get(i) + values.get(i));
					}
			}
			JsonObject s = sites.get(str(c, "siteid"));
			JsonObject r = new JsonObject();
			r.addProperty("_id", str(c, "_id"));
			r.addProperty("recordId", str(c, "_id"));
			r.addProperty("orderId", "");
			r.addProperty("siteId", str(c, "siteid"));
			r.addProperty("shortName", s == null ? str(c, "name") : str(s, "shortName"));
			r.addProperty("date", (long) num(c, "time"));
			r.addProperty("actDate", (long) num(c, "time"));
			r.addProperty("desc", str(c, "firstsitename") + " " + str(c, "secondsitename"));
			r.addProperty("exp", "");
			JsonArray detail = new JsonArray();
			int sum = 0;
			for (int i = 0; i < strokes.size() && i < 18; i++) {
				JsonObject h = new JsonObject();
				h.addProperty("no", i + 1);
				h.addProperty("qiudao", 0);
				h.addProperty("guoling", 0);
				h.addProperty("sum", strokes.get(i));
				sum += strokes.get(i);
				detail.add(h);
			}
			r.addProperty("sum", sum);
			r.add("detail", detail);
			arr.add(r);
		}
		return arr;
	}

	// ------------------------------------------------------------------ images and pages

	synchronized byte[] image(String path) {
		return images.getOrDefault(path, PNG);
	}

	String actPage(String path) {
		for (JsonObject a : seedList("acts"))
			if (str(a, "url").equals(path))
				return "<html><body><h3>" + str(a, "title") + "</h3></body></html>";
		return "<html><body></body></html>";
	}

	/** Stores uploaded base64 images under /img/up/...; paths and URLs are kept as they are. */
	private String saveImages(String value, String kind) {
		StringBuilder sb = new StringBuilder();
		for (String piece : value.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
			piece = piece.trim();
			if (piece.isEmpty())
				continue;
			if (!piece.startsWith("/") && !piece.startsWith("http")) {
				// Uploaded images live only in memory and are gone when the server stops; a piece
				// that is not valid base64 is dropped without any error.
				String path = "/img/up/" + kind + "-" + newId() + ".jpg";
				try {
					images.put(path, Base64.getMimeDecoder().decode(piece));
				} catch (IllegalArgumentException e) {
					continue;
				}
				piece = path;
			}
			sb.append(sb.length() == 0 ? "" : ",").append(piece);
		}
		return sb.toString();
	}

	// ------------------------------------------------------------------ helpers

	/** A list of numbers as the app sends it: a JSON array, or its text ("[4, 5, 3]"). */
	private static List<Integer> ints(JsonElement e) {
		List<Integer> out = new ArrayList<>();
		String text = e == null || e.isJsonNull() ? "" : e.isJsonArray() ? e.toString() : e.getAsString();
		for (String piece : text.replaceAll("[\\[\\]\" ]", "").split(","))
			if (!piece.isEmpty())
				out.add(Integer.parseInt(piece));
		return out;
	}

	private JsonObject userByMobile(String mobile) {
		return find(users.values(), "mobile", mobile);
	}

	private int left(String key, int initial) {
		return stockLeft.computeIfAbsent(key, k -> initial);
	}

	private String newId() {
		return String.format("%08x%016x", now(), ++seq);
	}

	private String url(String value) {
		StringBuilder sb = new StringBuilder();
		for (String piece : value.split(","))
			if (!piece.isEmpty())
				sb.append(sb.length() == 0 ? "" : ",").append(piece.startsWith("/") ? host + piece : piece);
		return sb.toString();
	}

	private static JsonObject badToken() {
		return fail(404, "登录已失效");
	}

	private static JsonObject ok(Object msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", 200);
		o.add("msg", msg instanceof JsonElement ? (JsonElement) msg : new JsonPrimitive(String.valueOf(msg)));
		return o;
	}

	private static JsonObject fail(int code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("msg", msg);
		return o;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e instanceof JsonNull ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double num(JsonObject o, String key) {
		try {
			return Double.parseDouble(str(o, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private List<JsonObject> seedList(String key) {
		return list(seed.getAsJsonArray(key));
	}

	private static List<JsonObject> list(JsonArray arr) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : arr)
			out.add(e.getAsJsonObject());
		return out;
	}

	private static JsonArray listJson(List<JsonObject> items) {
		JsonArray arr = new JsonArray();
		items.forEach(arr::add);
		return arr;
	}

	private static JsonObject find(Iterable<JsonObject> items, String key, String value) {
		for (JsonObject o : items)
			if (str(o, key).equals(value))
				return o;
		return null;
	}

	private static double[] loc(String text) {
		String[] parts = text.split(",");
		try {
			return parts.length == 2 ? new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) } : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Great-circle distance in kilometres from a site to a "lat,lon" point. */
	private static double distance(JsonObject s, double[] to) {
		JsonArray loc = s.getAsJsonArray("loc");
		double la1 = Math.toRadians(loc.get(0).getAsDouble()), la2 = Math.toRadians(to[0]);
		double dla = la1 - la2, dlo = Math.toRadians(loc.get(1).getAsDouble() - to[1]);
		double a = Math.pow(Math.sin(dla / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
		return 2 * 6378.137 * Math.asin(Math.sqrt(a));
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static long dayStart(long seconds) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(seconds * 1000);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis() / 1000;
	}

	private static long hm(String text) {
		String[] parts = text.split(":");
		return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60;
	}
}
