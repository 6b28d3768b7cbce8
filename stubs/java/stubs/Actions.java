package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.SiteServer.obj;

/**
 * The action table of the site stand-in (SiteServer): one handler per action that
 * app.api.ApiClient sends (/work/notes/protocol.md), each reading and writing the stand-in's
 * in-memory store and answering in the shape that ApiClient's parsers read.
 */
final class Actions {
    private final SiteServer s;

    private Actions(SiteServer s) {
        this.s = s;
    }

    static void register(SiteServer s) {
        new Actions(s).all();
    }

    private void on(String action, SiteServer.Handler h) {
        s.actions.put(action, h);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String ago(Object dateline) {
        long d = now() - num(dateline);
        if (d < 60) return "刚刚";
        if (d < 3600) return d / 60 + "分钟前";
        if (d < 86400) return d / 3600 + "小时前";
        return d / 86400 + "天前";
    }

    // ---- views: store rows in the shapes the app binds (model field names, see protocol.md) ----

    Map<String, Object> author(Object uid) {
        List<Map<String, Object>> u = s.where("users", "uid", num(uid));
        Map<String, Object> row = u.isEmpty() ? obj("username", "游客", "avatar", "/img/avatar0.png") : u.get(0);
        return obj("uid", num(uid), "username", row.get("username"), "name", row.get("username"),
                "avatar", row.get("avatar"), "groupname", row.getOrDefault("groupname", ""), "level", 1);
    }

    Map<String, Object> user(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.remove("password");
        out.put("name", u.get("username"));
        out.put("groupName", u.get("groupname"));
        out.put("threadCount", s.where("threads", "uid", u.get("uid")).size());
        out.put("favCount", s.where("favorites", "uid", u.get("uid")).size());
        out.put("signed", signedToday(num(u.get("uid"))));
        return out;
    }

    /** A thread as a list item (FeedItem / ForumThread field names). */
    Map<String, Object> thread(Map<String, Object> t, long viewer) {
        Map<String, Object> out = new LinkedHashMap<>(t);
        List<?> pics = t.get("pics") instanceof List ? (List<?>) t.get("pics") : new ArrayList<>();
        String msg = String.valueOf(t.getOrDefault("message", ""));
        List<Map<String, Object>> board = s.where("boards", "fid", t.get("fid"));
        String ref = String.valueOf(t.get("tid"));
        out.put("id", t.get("tid"));
        out.put("kind", "thread");
        out.put("title", t.get("subject"));
        out.put("summary", msg.length() > 60 ? msg.substring(0, 60) : msg);
        out.put("board", board.isEmpty() ? "" : board.get(0).get("name"));
        out.put("author", author(t.get("uid")));
        out.put("authorUid", t.get("uid"));
        out.put("time", t.get("dateline"));
        out.put("timeAgo", ago(t.get("dateline")));
        out.put("lastAgo", ago(t.getOrDefault("lastpost", t.get("dateline"))));
        out.put("picNum", pics.size());
        out.put("cover", pics.isEmpty() ? "" : pics.get(0));
        out.put("replies", s.where("posts", "tid", t.get("tid")).size());
        out.put("top", num(t.get("top")) > 0);
        out.put("closed", num(t.get("closed")) > 0);
        out.put("favorited", s.marked("favorites", viewer, "thread", ref));
        out.put("favCount", s.where("favorites", "kind", "thread", "ref", ref).size());
        out.put("liked", s.marked("likes", viewer, "thread", ref));
        out.put("url", "/forum.php?mod=viewthread&tid=" + ref);
        return out;
    }

    List<Object> threads(List<Map<String, Object>> rows, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : rows) out.add(thread(t, viewer));
        return out;
    }

    /** A board (Board field names). */
    Map<String, Object> board(Map<String, Object> b, long viewer) {
        Map<String, Object> out = new LinkedHashMap<>(b);
        List<Map<String, Object>> ts = s.where("threads", "fid", b.get("fid"));
        long today = 0;
        int posts = ts.size();
        for (Map<String, Object> t : ts) {
            if (now() - num(t.get("dateline")) < 86400) today++;
            posts += s.where("posts", "tid", t.get("tid")).size();
        }
        String ref = String.valueOf(b.get("fid"));
        out.put("id", b.get("fid"));
        out.put("boardId", b.get("fid"));
        out.put("kind", "forum");
        out.put("threads", ts.size());
        out.put("posts", posts);
        out.put("todayposts", today);
        out.put("favtimes", s.where("favorites", "kind", "forum", "ref", ref).size());
        out.put("followed", s.marked("favorites", viewer, "forum", ref));
        return out;
    }

    List<Object> boards(List<Map<String, Object>> rows, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : rows) out.add(board(b, viewer));
        return out;
    }

    /** A page of rows under listKey, with the paging keys the page models use. */
    Map<String, Object> page(SiteServer.Req r, List<?> rows, String listKey) {
        Map<String, Object> p = s.page(r, rows);
        Map<String, Object> out = obj(listKey, p.get("list"), "page", p.get("page"), "total", p.get("total"),
                "hasMore", p.get("more"), "more", p.get("more"));
        return out;
    }

    /** Rows whose named text fields contain the keyword (all rows for an empty keyword). */
    static List<Map<String, Object>> matching(List<Map<String, Object>> rows, String kw, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean hit = kw.isEmpty();
            for (String f : fields) hit |= String.valueOf(row.getOrDefault(f, "")).contains(kw);
            if (hit) out.add(row);
        }
        return out;
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(num(b.get(key)), num(a.get(key))));
        return out;
    }

    boolean signedToday(long uid) {
        for (Map<String, Object> row : s.where("signs", "uid", uid)) {
            if (num(row.get("dateline")) / 86400 == now() / 86400) return true;
        }
        return false;
    }

    /** Sets (on=1), clears (on=0) or flips (on=-1 or absent) a mark; returns whether it is on. */
    boolean mark(SiteServer.Req r, String table, String kind, String ref) {
        long uid = r.login();
        boolean was = s.marked(table, uid, kind, ref);
        long on = r.num("on", -1);
        if ((on == 1 && !was) || (on == 0 && was) || on == -1) return s.toggle(table, uid, kind, ref);
        return was;
    }

    // ---- the table ----

    private void all() {
        core();
        forum();
        local();
        circles();
        services();
        jobs();
        brands();
        misc();
        shop();
    }

    // ---- generic store work shared by the areas ----

    /** A copy of the seed page named like the action (site-set options), {} when none. */
    Map<String, Object> pageOf(String name) {
        return new LinkedHashMap<>(s.pages.getOrDefault(name, new LinkedHashMap<>()));
    }

    /** Checks that the signed-in user posted the row (or is an admin). */
    void own(SiteServer.Req r, Map<String, Object> row) {
        long uid = r.login();
        if (num(row.get("uid")) != uid && !"admin".equals(r.user().get("role"))) throw new SiteServer.Fail(403, "没有权限");
    }

    /**
     * Adds a row from the posted params (all but the session and signing ones), or updates the
     * user's own row when the id param names one. The required params must be non-empty.
     */
    Map<String, Object> save(SiteServer.Req r, String table, String idKey, String idParam, String... required) {
        long uid = r.login();
        for (String k : required) r.need(k);
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!List.of("a", "uid", "token", "nonce", "ts", "sign", idParam).contains(e.getKey())) fields.put(e.getKey(), e.getValue());
        }
        if (r.num(idParam, 0) > 0) {
            Map<String, Object> row = s.find(table, idKey, r.num(idParam, 0));
            own(r, row);
            row.putAll(fields);
            return row;
        }
        fields.put("uid", uid);
        return s.insert(table, idKey, fields);
    }

    Map<String, Object> remove(SiteServer.Req r, String table, String idKey, String idParam) {
        Map<String, Object> row = s.find(table, idKey, r.need(idParam));
        own(r, row);
        s.table(table).remove(row);
        return obj("msg", "已删除");
    }

    /** Rows of a table, each with the viewer's favourite mark and its poster. */
    List<Object> rows(List<Map<String, Object>> rows, String kind, String idKey, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> o = new LinkedHashMap<>(row);
            o.putIfAbsent("id", row.get(idKey));
            o.put("isCollect", s.marked("favorites", viewer, kind, String.valueOf(row.get(idKey))));
            o.put("collected", o.get("isCollect"));
            if (row.get("uid") != null) {
                Map<String, Object> a = author(row.get("uid"));
                o.putIfAbsent("username", a.get("username"));
                o.putIfAbsent("avatar", a.get("avatar"));
            }
            o.put("time", ago(row.get("dateline")));
            o.put("isOwner", viewer != 0 && num(row.get("uid")) == viewer);
            out.add(o);
        }
        return out;
    }

    Map<String, Object> one(SiteServer.Req r, String table, String kind, String idKey, String idParam) {
        Map<String, Object> row = s.find(table, idKey, r.need(idParam));
        row.put("views", num(row.get("views")) + 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> o = (Map<String, Object>) rows(List.of(row), kind, idKey, r.uid).get(0);
        return o;
    }

    /** An order of something to pay for: kept in "orders", answered with its pay url. */
    Map<String, Object> order(SiteServer.Req r, String kind, Object price, String subject) {
        long uid = r.login();
        Map<String, Object> o = s.insert("orders", "oid", obj("uid", uid, "kind", kind, "price", price,
                "subject", subject, "status", 0));
        String orderid = kind + o.get("oid");
        o.put("orderid", orderid);
        return obj("paid", false, "orderid", orderid, "orderId", orderid, "payUrl",
                s.base() + "/pay?orderid=" + orderid, "msg", "订单已创建，请支付");
    }

    /** Config, session, uploads, notices, search, sign-in. */
    private void core() {
        on("config", r -> {
            Map<String, Object> c = new LinkedHashMap<>(s.config);
            c.put("site", new LinkedHashMap<>(castMap(c.get("site"))));
            castMap(c.get("site")).put("url", s.base());
            c.put("api", obj("base", s.endpoint(), "ver", "1"));
            c.put("uid", r.uid);
            return c;
        });
        on("modules", r -> s.config.get("modules"));
        on("login", r -> {
            String name = r.any("account", "username");
            if (name.isEmpty()) throw new SiteServer.Fail(400, "缺少参数 account");
            String password = r.need("password");
            List<Map<String, Object>> u = s.where("users", "username", name);
            if (u.isEmpty() || !password.equals(u.get(0).get("password"))) {
                throw new SiteServer.Fail(400, "用户名或密码错误");
            }
            String token = s.newToken();
            s.sessions.put(token, num(u.get(0).get("uid")));
            Map<String, Object> out = user(u.get(0));
            out.put("token", token);
            out.put("msg", "登录成功");
            return out;
        });
        on("logout", r -> {
            s.sessions.remove(r.str("token"));
            return obj("msg", "已退出");
        });
        on("upload", r -> obj("url", s.keepUpload(r.need("image")), "msg", "上传成功"));
        on("notices", r -> {
            long uid = r.login();
            List<Object> items = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> n : newest(s.where("notices", "uid", uid), "dateline")) {
                Map<String, Object> out = new LinkedHashMap<>(n);
                out.put("time", ago(n.get("dateline")));
                out.put("unread", num(n.get("read")) == 0);
                if (num(n.get("read")) == 0) unread++;
                items.add(out);
            }
            Map<String, Object> out = page(r, items, "items");
            out.putAll(obj("on", true, "badge", true, "poll", 300, "unread", unread));
            return out;
        });
        on("search", r -> {
            String kw = r.any("keyword", "kw");
            String type = r.str("type").isEmpty() ? "all" : r.str("type");
            Map<String, Object> out = obj("keyword", kw, "hotTitle", "热门搜索", "hot", s.config.getOrDefault("hot_words", new ArrayList<>()));
            List<Object> ts = threads(newest(matching(s.table("threads"), kw, "subject", "message"), "dateline"), r.uid);
            Map<String, Object> p = s.page(r, type.equals("all") || type.equals("thread") ? ts : new ArrayList<>());
            out.put("threads", p.get("list"));
            out.put("hasMore", p.get("more"));
            out.put("boards", type.equals("all") || type.equals("forum")
                    ? boards(matching(s.table("boards"), kw, "name", "description"), r.uid) : new ArrayList<>());
            out.put("locals", type.equals("all") || type.equals("local")
                    ? matching(s.table("locals"), kw, "title", "text") : new ArrayList<>());
            out.put("portals", type.equals("all") || type.equals("portal")
                    ? matching(s.table("articles"), kw, "title", "summary") : new ArrayList<>());
            return out;
        });
        on("sign", r -> signState(r.uid, ""));
        on("signin", r -> {
            long uid = r.login();
            if (signedToday(uid)) throw new SiteServer.Fail(400, "今天已经签到过了");
            long credit = num(castMap(s.config.get("sign")).getOrDefault("credit_num", 5));
            s.table("signs").add(0, obj("uid", uid, "dateline", now(), "credit", credit));
            Map<String, Object> u = s.find("users", "uid", uid);
            u.put("credits", num(u.get("credits")) + credit);
            return signState(uid, "签到成功，获得 " + credit + " 积分");
        });
    }

    /** The sign-in state of a user (read by ResponseParsers.parseSignIn). */
    Map<String, Object> signState(long uid, String msg) {
        Map<String, Object> cfg = castMap(s.config.get("sign"));
        List<Map<String, Object>> mine = s.where("signs", "uid", uid);
        List<Object> month = new ArrayList<>();
        long got = 0;
        int days = 0;
        for (long day = now() / 86400; ; day--) {
            boolean found = false;
            for (Map<String, Object> row : mine) found |= num(row.get("dateline")) / 86400 == day;
            if (!found) {
                if (day == now() / 86400) continue;
                break;
            }
            days++;
        }
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        for (Map<String, Object> row : mine) {
            got += num(row.get("credit"));
            java.time.LocalDate d = java.time.LocalDate.ofEpochDay(num(row.get("dateline")) / 86400);
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) month.add((long) d.getDayOfMonth());
        }
        List<Object> rank = new ArrayList<>();
        for (Map<String, Object> row : s.table("signs")) {
            if (num(row.get("dateline")) / 86400 != now() / 86400) continue;
            Map<String, Object> a = author(row.get("uid"));
            a.put("days", 1);
            a.put("total", s.where("signs", "uid", row.get("uid")).size());
            a.put("credit", row.get("credit"));
            rank.add(a);
        }
        return obj("on", cfg.getOrDefault("on", true), "title", cfg.getOrDefault("title", "每日签到"),
                "note", cfg.getOrDefault("note", ""), "signed", signedToday(uid), "days", days, "total", mine.size(),
                "got", got, "month", month, "credit_name", "积分", "credit_num", cfg.getOrDefault("credit_num", 5),
                "credit_value", uid == 0 ? 0 : s.find("users", "uid", uid).get("credits"),
                "rank_on", cfg.getOrDefault("rank_on", true), "rank", rank, "msg", msg);
    }

    /** Boards, thread lists, thread detail, posting, replies, favourites. */
    private void forum() {
        on("feed", r -> {
            String tab = r.str("tab");
            List<Map<String, Object>> rows = newest(s.table("threads"), tab.equals("hot") ? "views" : "dateline");
            if (tab.equals("follow")) {
                rows.removeIf(t -> !s.marked("favorites", r.uid, "forum", String.valueOf(t.get("fid"))));
            }
            Map<String, Object> out = page(r, threads(rows, r.uid), "items");
            out.put("tab", tab);
            out.put("slides", r.num("page", 1) > 1 ? new ArrayList<>() : s.config.get("home_slides"));
            return out;
        });
        on("forums", r -> {
            List<Object> tree = new ArrayList<>();
            for (Map<String, Object> g : s.table("groups")) {
                List<Object> bs = boards(s.where("boards", "gid", g.get("gid")), r.uid);
                tree.add(obj("fid", g.get("gid"), "name", g.get("name"), "intro", g.getOrDefault("intro", ""),
                        "boards", bs, "boardCount", bs.size()));
            }
            List<Map<String, Object>> followed = new ArrayList<>(s.table("boards"));
            followed.removeIf(b -> !s.marked("favorites", r.uid, "forum", String.valueOf(b.get("fid"))));
            return obj("logged", r.uid != 0, "stats", obj("threads", s.table("threads").size(),
                            "posts", s.table("posts").size(), "members", s.table("users").size()),
                    "favorite", boards(followed, r.uid), "recommend", boards(s.table("boards"), r.uid),
                    "boards", boards(s.table("boards"), r.uid), "tree", tree);
        });
        on("forum", r -> board(s.find("boards", "fid", r.need("fid")), r.uid));
        on("threads", r -> {
            List<Map<String, Object>> rows = s.where("threads", "fid", r.str("fid"), "uid", r.str("authorid"));
            rows = newest(matching(rows, r.any("keyword", "kw"), "subject"), r.str("order").equals("views") ? "views" : "dateline");
            Map<String, Object> out = page(r, threads(rows, r.uid), "items");
            if (!r.str("fid").isEmpty()) out.put("forum", board(s.find("boards", "fid", r.str("fid")), r.uid));
            return out;
        });
        on("thread", r -> {
            Map<String, Object> t = s.find("threads", "tid", r.need("tid"));
            t.put("views", num(t.get("views")) + 1);
            List<Object> posts = new ArrayList<>();
            posts.add(obj("pid", t.get("tid"), "floor", 1, "floorName", "楼主", "author", author(t.get("uid")),
                    "timeAgo", ago(t.get("dateline")), "text", t.get("message"), "html", t.get("message"),
                    "images", t.getOrDefault("pics", new ArrayList<>()), "first", true, "threadAuthor", true));
            int floor = 1;
            for (Map<String, Object> p : s.where("posts", "tid", t.get("tid"))) {
                floor++;
                if (r.str("authorid").length() > 0 && !r.str("authorid").equals(String.valueOf(p.get("uid")))) continue;
                posts.add(obj("pid", p.get("pid"), "floor", floor, "floorName", floor + "楼", "author", author(p.get("uid")),
                        "timeAgo", ago(p.get("dateline")), "text", p.get("message"), "html", p.get("message"),
                        "images", p.getOrDefault("pics", new ArrayList<>()), "first", false,
                        "threadAuthor", String.valueOf(p.get("uid")).equals(String.valueOf(t.get("uid")))));
            }
            if (r.str("reverse").equals("1")) java.util.Collections.reverse(posts.subList(1, posts.size()));
            Map<String, Object> p = s.page(r, posts);
            Map<String, Object> out = thread(t, r.uid);
            out.put("boardInfo", board(s.find("boards", "fid", t.get("fid")), r.uid));
            out.put("posts", p.get("list"));
            out.put("page", p.get("page"));
            out.put("hasMore", p.get("more"));
            out.put("canReply", r.uid != 0 && num(t.get("closed")) == 0);
            out.put("allReplies", posts.size() - 1);
            out.put("firstPid", t.get("tid"));
            return out;
        });
        on("newthread", r -> {
            long uid = r.login();
            s.find("boards", "fid", r.need("fid"));
            Map<String, Object> t = s.insert("threads", "tid", obj("fid", num(r.str("fid")), "uid", uid,
                    "subject", r.need("subject"), "message", r.need("message"), "pics", images(r),
                    "views", 0, "digest", 0, "top", 0));
            return obj("tid", t.get("tid"), "id", t.get("tid"), "msg", "发布成功");
        });
        on("reply", r -> {
            long uid = r.login();
            Map<String, Object> t = s.find("threads", "tid", r.need("tid"));
            if (num(t.get("closed")) > 0) throw new SiteServer.Fail(403, "主题已关闭，不能回复");
            Map<String, Object> p = s.insert("posts", "pid", obj("tid", t.get("tid"), "uid", uid,
                    "message", r.need("message"), "pics", images(r)));
            t.put("lastpost", p.get("dateline"));
            return obj("pid", p.get("pid"), "id", p.get("pid"), "msg", "回复成功");
        });
        on("threadmod", r -> {
            r.login();
            Map<String, Object> t = s.find("threads", "tid", r.need("tid"));
            String act = r.need("act");
            if (!String.valueOf(t.get("uid")).equals(String.valueOf(r.uid)) && !"admin".equals(r.user().get("role"))) {
                throw new SiteServer.Fail(403, "没有权限");
            }
            if (act.equals("delete")) {
                s.table("threads").remove(t);
                return obj("msg", "已删除");
            }
            t.put(act.equals("stick") ? "top" : act, r.num("value", 1));
            if (act.equals("bump")) t.put("dateline", now());
            return obj("msg", "操作成功");
        });
        on("favorite", r -> {
            String kind = r.str("type").isEmpty() ? "thread" : r.str("type");
            String ref = r.need("id");
            boolean on = mark(r, "favorites", kind, ref);
            return obj("favorited", on, "count", s.where("favorites", "kind", kind, "ref", ref).size(),
                    "msg", on ? "已收藏" : "已取消收藏");
        });
        on("favorites", r -> {
            long uid = r.login();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> f : s.where("favorites", "uid", uid, "kind", "thread")) {
                List<Map<String, Object>> t = s.where("threads", "tid", f.get("ref"));
                if (!t.isEmpty()) rows.add(thread(t.get(0), uid));
            }
            return page(r, rows, "items");
        });
        on("mythreads", r -> {
            long uid = r.login();
            return page(r, threads(newest(s.where("threads", "uid", uid), "dateline"), uid), "items");
        });
    }

    /** Local classifieds, their comments and praise, the phone book. */
    private void local() {
        on("localpost", r -> {
            Map<String, Object> row = save(r, "locals", "lid", "lid", "title", "content");
            row.put("pics", images(r));
            return obj("lid", row.get("lid"), "id", row.get("lid"), "msg", "发布成功");
        });
        on("localmanage", r -> {
            Map<String, Object> row = s.find("locals", "lid", r.any("lid", "id"));
            own(r, row);
            String act = r.any("act", "do", "op");
            if (act.equals("delete") || act.equals("del")) {
                s.table("locals").remove(row);
                return obj("msg", "已删除");
            }
            if (act.equals("refresh")) row.put("dateline", now());
            else row.put(act, r.num("value", 1));
            return obj("msg", "操作成功");
        });
        on("localpraise", r -> {
            String ref = r.need("id");
            boolean on = mark(r, "likes", "local", ref);
            return obj("praised", on, "count", s.where("likes", "kind", "local", "ref", ref).size());
        });
        on("localcomment", r -> {
            long uid = r.login();
            Map<String, Object> l = s.find("locals", "lid", r.any("lid", "id"));
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "local", "ref", l.get("lid"), "uid", uid,
                    "content", r.need("content")));
            return obj("cid", c.get("cid"), "msg", "评论成功");
        });
        on("localcommentdel", r -> remove(r, "comments", "cid", "cid"));
        on("commentdel", r -> remove(r, "comments", "cid", "cid"));
        on("telunlock", r -> {
            Map<String, Object> row = s.find("locals", "lid", r.any("lid", "id"));
            r.login();
            return obj("tel", row.get("tel"), "telFull", row.get("tel"), "telOk", true, "msg", "已查看电话");
        });
        on("bmxmeta", r -> {
            Map<String, Object> out = pageOf("bmxmeta");
            out.put("total", s.table("bmx").size());
            out.put("counts", obj("mine", s.where("bmx", "uid", r.uid).size(),
                    "fav", s.where("favorites", "uid", r.uid, "kind", "bmx").size()));
            return out;
        });
        on("bmxmine", r -> {
            long uid = r.login();
            List<Map<String, Object>> mine = r.str("type").equals("fav") ? new ArrayList<>() : s.where("bmx", "uid", uid);
            if (r.str("type").equals("fav")) {
                for (Map<String, Object> f : s.where("favorites", "uid", uid, "kind", "bmx")) mine.addAll(s.where("bmx", "id", f.get("ref")));
            }
            Map<String, Object> out = page(r, rows(mine, "bmx", "id", uid), "items");
            out.put("counts", obj("mine", s.where("bmx", "uid", uid).size(), "fav", s.where("favorites", "uid", uid, "kind", "bmx").size()));
            return out;
        });
    }

    /** Circles: meta, join, like, topics and tag feeds. */
    private void circles() {
        on("qzmeta", r -> {
            Map<String, Object> out = pageOf("qzmeta");
            List<Map<String, Object>> mine = new ArrayList<>(s.table("circles"));
            mine.removeIf(c -> !s.marked("follows", r.uid, "qz", String.valueOf(c.get("id"))));
            out.put("cats", s.table("circles"));
            out.put("topics", s.table("tags"));
            out.put("myCircles", mine);
            out.put("followCount", mine.size());
            out.put("totalCircles", s.table("circles").size());
            out.put("totalPosts", s.table("qzposts").size());
            return out;
        });
        on("qzjoin", r -> {
            String ref = r.need("id");
            s.find("circles", "id", ref);
            boolean on = mark(r, "follows", "qz", ref);
            return obj("joined", on, "fans", s.where("follows", "kind", "qz", "ref", ref).size(), "msg", on ? "已加入" : "已退出");
        });
        on("qzlike", r -> {
            String ref = r.need("aid");
            boolean on = mark(r, "likes", "qzpost", ref);
            return obj("liked", on, "likes", s.where("likes", "kind", "qzpost", "ref", ref).size());
        });
        on("qzcreate", r -> {
            Map<String, Object> row = save(r, "qzposts", "aid", "aid", "content");
            return obj("aid", row.get("aid"), "id", row.get("aid"), "msg", "发布成功");
        });
        on("qzpostdel", r -> remove(r, "qzposts", "aid", "aid"));
        on("qzreply", r -> {
            long uid = r.login();
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "qzpost", "ref", r.need("aid"), "uid", uid,
                    "content", r.need("content")));
            return obj("cid", c.get("cid"), "msg", "回复成功");
        });
        on("qzfollow", r -> {
            String ref = r.any("fuid", "touid", "id");
            boolean on = mark(r, "follows", "user", ref);
            return obj("followed", on, "msg", on ? "已关注" : "已取消关注");
        });
        on("topics", r -> {
            List<Map<String, Object>> tags = matching(s.table("tags"), r.any("keyword"), "name", "intro");
            Map<String, Object> p = s.page(r, tags);
            return obj("scope", r.str("kind"), "topics", p.get("list"),
                    "page", obj("page", p.get("page"), "total", p.get("total"), "hasMore", p.get("more")));
        });
        on("tagfeed", r -> {
            Map<String, Object> tag = s.find("tags", "id", r.need("tag"));
            List<Map<String, Object>> ts = new ArrayList<>(s.table("threads"));
            ts.removeIf(t -> !(t.get("tags") instanceof List) || !((List<?>) t.get("tags")).contains(tag.get("id")));
            Map<String, Object> p = s.page(r, threads(newest(matching(ts, r.str("keyword"), "subject"), "dateline"), r.uid));
            return obj("tag", tag, "filters", obj(), "threads", p.get("list"),
                    "page", obj("page", p.get("page"), "total", p.get("total"), "hasMore", p.get("more")));
        });
    }

    /** Home services (dj), errands (pt/rt), events (hd) and their orders. */
    private void services() {
        on("djmeta", r -> pageOf("djmeta"));
        on("djitem", r -> {
            Map<String, Object> item = one(r, "dj_items", "dj", "id", "id");
            return obj("item", item, "isOwner", item.get("isOwner"), "isCollect", item.get("isCollect"),
                    "bjList", s.where("dj_bids", "ref", item.get("id")), "related", new ArrayList<>());
        });
        on("djsrv", r -> {
            Map<String, Object> srv = one(r, "dj_srvs", "djsrv", "lid", "id");
            return obj("srv", srv, "isOwner", srv.get("isOwner"), "isCollect", srv.get("isCollect"), "goods", new ArrayList<>());
        });
        on("djsave", r -> {
            Map<String, Object> row = save(r, "dj_items", "id", "id", "title");
            return obj("id", row.get("id"), "msg", "发布成功");
        });
        on("djorders", r -> {
            long uid = r.login();
            Map<String, Object> out = page(r, s.where("orders", "uid", uid, "kind", "dj"), "orders");
            out.put("tabs", List.of(obj("key", "all", "name", "全部")));
            return out;
        });
        on("djcomment", r -> {
            long uid = r.login();
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "dj", "ref", r.need("id"), "uid", uid,
                    "content", r.need("content")));
            return obj("cid", c.get("cid"), "msg", "评价成功");
        });
        on("djcommentdel", r -> remove(r, "comments", "cid", "cid"));
        on("ptmeta", r -> pageOf("ptmeta"));
        on("ptpool", r -> {
            List<Map<String, Object>> open = s.where("orders", "kind", "pt", "status", 0);
            Map<String, Object> out = page(r, open, "list");
            out.put("tab", r.num("tab", 0));
            return out;
        });
        on("rtprice", r -> {
            double distance = Math.max(0, r.num("distance", 3));
            double fare = 5 + 2 * distance;
            return obj("fare", fare, "fareText", String.format("%.2f元", fare), "price", fare,
                    "priceText", String.format("%.2f", fare), "distance", distance);
        });
        on("rtsave", r -> {
            double fare = 5 + 2 * Math.max(0, r.num("distance", 3));
            Map<String, Object> o = order(r, "pt", fare, r.any("content", "title", "mod"));
            castMap(s.table("orders").get(0)).putAll(fieldsOf(r));
            return o;
        });
        on("rtgrab", r -> {
            long uid = r.login();
            Map<String, Object> o = s.find("orders", "orderid", r.need("orderid"));
            if (num(o.get("status")) != 0) throw new SiteServer.Fail(400, "订单已被抢");
            o.put("status", 1);
            o.put("rider", uid);
            return obj("msg", "抢单成功");
        });
        on("rtact", r -> {
            Map<String, Object> o = s.find("orders", "orderid", r.need("orderid"));
            r.login();
            o.put("status", num(o.get("status")) + 1);
            return obj("msg", "操作成功");
        });
        on("hdorders", r -> {
            long uid = r.login();
            Map<String, Object> out = page(r, s.where("orders", "uid", uid, "kind", "hd"), "orders");
            out.put("kind", r.str("tab"));
            out.put("cards", s.table("events"));
            return out;
        });
        on("hdsave", r -> {
            Map<String, Object> row = save(r, "events", "id", "id", "title");
            return obj("id", row.get("id"), "msg", "发布成功");
        });
        on("hdmanage", r -> {
            Map<String, Object> row = s.find("events", "id", r.need("id"));
            own(r, row);
            row.put("status", r.any("act", "status"));
            return obj("msg", "操作成功");
        });
        on("gdranks", r -> {
            Map<String, Object> out = pageOf("gdranks");
            out.put("isMember", !s.where("orders", "uid", r.uid, "kind", "gd").isEmpty());
            return out;
        });
        on("sqrankapply", r -> {
            if (!r.str("agree").equals("1")) throw new SiteServer.Fail(400, "请先同意协议");
            return order(r, "gd", "99.00", "股东等级 " + r.need("id"));
        });
        on("sqvipbuy", r -> order(r, "sqvip", "30.00", "社区会员 " + r.need("rank")));
    }

    /** Jobs, resumes, dating. */
    private void jobs() {
        on("lgjob", r -> {
            Map<String, Object> job = one(r, "jobs", "job", "id", "id");
            Map<String, Object> out = new LinkedHashMap<>(job);
            out.put("job", job);
            out.put("isApplied", s.marked("follows", r.uid, "lgapply", String.valueOf(job.get("id"))));
            out.put("telOk", r.uid != 0);
            out.put("tel", r.uid != 0 ? job.get("tel") : "");
            return out;
        });
        on("lgresume", r -> {
            Map<String, Object> res = one(r, "resumes", "resume", "id", "id");
            Map<String, Object> out = new LinkedHashMap<>(res);
            out.put("resume", res);
            out.put("telOk", r.uid != 0);
            return out;
        });
        on("lgpublish", r -> obj("id", save(r, "jobs", "id", "id", "title").get("id"), "msg", "发布成功"));
        on("lgresumepost", r -> obj("id", save(r, "resumes", "id", "id", "name").get("id"), "msg", "保存成功"));
        on("lgmanage", r -> {
            Map<String, Object> row = s.find("jobs", "id", r.need("id"));
            own(r, row);
            if (r.any("act", "do").equals("delete")) s.table("jobs").remove(row);
            else row.put("dateline", now());
            return obj("msg", "操作成功");
        });
        on("lgapply", r -> {
            s.find("jobs", "id", r.need("id"));
            mark(r, "follows", "lgapply", r.str("id"));
            return obj("msg", "已投递");
        });
        on("lgtel", r -> {
            r.login();
            return obj("tel", s.find("jobs", "id", r.need("id")).get("tel"), "msg", "ok");
        });
        on("zppostform", r -> {
            Map<String, Object> out = pageOf("zppostform");
            out.put("canPost", r.uid != 0);
            return out;
        });
        on("zpresumeform", r -> pageOf("zpresumeform"));
        on("zpsubmit", r -> obj("id", save(r, "jobs", "id", "id", "title").get("id"), "msg", "发布成功"));
        on("zpresumesubmit", r -> obj("id", save(r, "resumes", "id", "id", "name").get("id"), "msg", "保存成功"));
        on("jymeta", r -> pageOf("jymeta"));
        on("jyvip", r -> pageOf("jyvip"));
        on("jybuyvip", r -> order(r, "jyvip", "30.00", "交友会员"));
    }

    /** Brands and the merchant back-office. */
    private void brands() {
        on("brandlist", r -> {
            List<Map<String, Object>> rows = matching(s.where("brands", "status", r.str("status")), r.any("keyword"), "name");
            Map<String, Object> out = page(r, rows(rows, "brand", "bid", r.uid), "items");
            out.put("kw", r.str("keyword"));
            out.put("all", s.table("brands").size());
            out.put("canAttend", r.uid != 0);
            return out;
        });
        on("brandsave", r -> {
            Map<String, Object> row = save(r, "brands", "bid", "bid", "name");
            row.putIfAbsent("status", 0);
            return obj("bid", row.get("bid"), "status", row.get("status"), "statusText", "待审核", "msg", "已提交，等待审核");
        });
        on("brandadmin", r -> {
            Map<String, Object> brand = s.find("brands", "bid", r.need("bid"));
            own(r, brand);
            List<Map<String, Object>> rows = matching(s.where("brand_items", "bid", r.str("bid"), "kind", r.str("kind"),
                    "status", r.str("status")), r.str("keyword"), "title");
            Map<String, Object> out = page(r, rows, "items");
            out.put("title", brand.get("name"));
            out.put("kind", r.str("kind"));
            return out;
        });
        on("brandadminform", r -> {
            Map<String, Object> out = pageOf("brandadminform");
            out.put("kind", r.str("kind"));
            out.put("id", r.num("id", 0));
            if (r.num("id", 0) > 0) {
                Map<String, Object> item = s.find("brand_items", "id", r.str("id"));
                List<Object> fields = new ArrayList<>();
                for (Object f : (List<?>) out.getOrDefault("fields", new ArrayList<>())) {
                    Map<String, Object> field = new LinkedHashMap<>(castMap(f));
                    field.put("value", item.getOrDefault(String.valueOf(field.get("key")), ""));
                    fields.add(field);
                }
                out.put("fields", fields);
            }
            return out;
        });
        on("brandadminsave", r -> {
            own(r, s.find("brands", "bid", r.need("bid")));
            Map<String, Object> fields = castMap(Json.parse(r.str("fields").isEmpty() ? "{}" : r.str("fields")));
            if (String.valueOf(fields.getOrDefault("title", "")).isEmpty()) throw new SiteServer.Fail(400, "请填写标题");
            Map<String, Object> row;
            if (r.num("id", 0) > 0) {
                row = s.find("brand_items", "id", r.str("id"));
                row.putAll(fields);
            } else {
                fields.putAll(obj("bid", r.num("bid", 0), "kind", r.str("kind"), "uid", r.uid, "status", 1));
                row = s.insert("brand_items", "id", fields);
            }
            return obj("id", String.valueOf(row.get("id")), "msg", "保存成功");
        });
        on("brandadminact", r -> {
            own(r, s.find("brands", "bid", r.need("bid")));
            Map<String, Object> row = s.find("brand_items", "id", r.need("id"));
            if (r.need("act").equals("delete")) s.table("brand_items").remove(row);
            else row.put(r.str("act"), r.str("value"));
            return obj("id", r.str("id"), "msg", "操作成功");
        });
    }

    /** Chats, portal articles, WeChat groups, ad applications, payments. */
    private void misc() {
        on("chats", r -> {
            long uid = r.login();
            List<Object> rooms = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> m : newest(s.table("messages"), "dateline")) {
                long peer = num(m.get("from")) == uid ? num(m.get("to")) : num(m.get("from"));
                if (num(m.get("from")) != uid && num(m.get("to")) != uid) continue;
                boolean seen = false;
                for (Object o : rooms) seen |= num(castMap(o).get("peer")) == peer;
                if (seen) continue;
                Map<String, Object> a = author(peer);
                rooms.add(obj("peer", peer, "name", a.get("username"), "avatar", a.get("avatar"),
                        "text", m.get("text"), "time", ago(m.get("dateline"))));
                if (num(m.get("to")) == uid && num(m.get("read")) == 0) unread++;
            }
            Map<String, Object> out = page(r, rooms, "rooms");
            out.put("unread", unread);
            return out;
        });
        on("portalitem", r -> {
            Map<String, Object> a = s.find("articles", "aid", r.need("id"));
            a.put("views", num(a.get("views")) + 1);
            Map<String, Object> out = new LinkedHashMap<>(a);
            out.put("author", author(a.get("uid")));
            out.put("timeAgo", ago(a.get("dateline")));
            out.put("html", a.get("text"));
            return out;
        });
        on("wxqmeta", r -> {
            Map<String, Object> out = pageOf("wxqmeta");
            out.put("counts", obj("mine", s.where("wxq", "uid", r.uid).size(), "total", s.table("wxq").size()));
            return out;
        });
        on("wxqitem", r -> {
            Map<String, Object> w = one(r, "wxq", "wxq", "id", "id");
            Map<String, Object> out = new LinkedHashMap<>(w);
            out.put("item", w);
            return out;
        });
        on("wxqdel", r -> remove(r, "wxq", "id", "id"));
        on("adslots", r -> page(r, s.table("adslots"), "items"));
        on("adapplies", r -> page(r, s.where("adapplies", "uid", r.login()), "items"));
        on("adapply", r -> {
            s.find("adslots", "id", r.need("slot"));
            Map<String, Object> row = save(r, "adapplies", "id", "id", "slot", "days");
            row.put("status", 0);
            return obj("id", row.get("id"), "msg", "已提交，等待审核");
        });
        on("qbpayinfo", r -> {
            Map<String, Object> o = s.find("orders", "orderid", r.need("orderid"));
            return obj("orderid", o.get("orderid"), "price", o.get("price"), "subject", o.get("subject"),
                    "paid", num(o.get("status")) > 0, "balance", r.uid == 0 ? 0 : s.find("users", "uid", r.uid).getOrDefault("money", "0"));
        });
        on("qbpay", r -> {
            r.login();
            Map<String, Object> o = s.find("orders", "orderid", r.need("orderid"));
            o.put("status", 1);
            return obj("paid", true, "msg", "支付成功");
        });
        on("crashlog", r -> {
            s.table("crashlogs").add(fieldsOf(r));
            return obj("msg", "ok");
        });
    }

    /** Goods, cart, bargains, headline comments and the rest the screens post themselves. */
    private void shop() {
        on("scitem", r -> {
            Map<String, Object> g = one(r, "goods", "goods", "goods_id", "gid");
            g.put("inCart", s.where("cart", "uid", r.uid, "gid", g.get("goods_id")).size());
            return g;
        });
        on("scaddcart", r -> {
            long uid = r.login();
            Map<String, Object> g = s.find("goods", "goods_id", r.need("gid"));
            long n = Math.max(1, r.num("num", 1));
            if (n > num(g.get("stock"))) throw new SiteServer.Fail(400, "库存不足");
            List<Map<String, Object>> had = s.where("cart", "uid", uid, "gid", g.get("goods_id"), "path", r.str("path"));
            if (!had.isEmpty()) had.get(0).put("num", num(had.get(0).get("num")) + n);
            else s.insert("cart", "id", obj("uid", uid, "gid", g.get("goods_id"), "name", g.get("name"), "price", g.get("price"),
                    "image", g.get("image"), "num", n, "path", r.str("path")));
            return obj("count", s.where("cart", "uid", uid).size(), "msg", "已加入购物车");
        });
        on("sccartop", r -> {
            Map<String, Object> row = s.find("cart", "id", r.need("id"));
            own(r, row);
            if (r.str("op").equals("del") || r.str("op").equals("delete")) s.table("cart").remove(row);
            else if (r.num("num", 0) > 0) row.put("num", r.num("num", 0));
            return obj("msg", "已更新");
        });
        on("scaddform", r -> {
            r.login();
            Map<String, Object> out = pageOf("brandadminform");
            if (r.num("gid", r.num("id", 0)) > 0) out.put("goods", s.find("goods", "goods_id", r.num("gid", r.num("id", 0))));
            return out;
        });
        on("scaddsave", r -> {
            Map<String, Object> row = save(r, "goods", "goods_id", "gid", "name", "price");
            row.putIfAbsent("stock", num(r.str("stock")));
            return obj("gid", row.get("goods_id"), "msg", "保存成功");
        });
        on("kjstart", r -> {
            long uid = r.login();
            Map<String, Object> g = s.find("goods", "goods_id", r.need("gid"));
            List<Map<String, Object>> had = s.where("bargains", "uid", uid, "gid", g.get("goods_id"));
            if (!had.isEmpty()) return obj("kid", had.get(0).get("kid"), "msg", "你已发起过砍价");
            Map<String, Object> k = s.insert("bargains", "kid", obj("uid", uid, "gid", g.get("goods_id"),
                    "price", g.get("price"), "cut", 0.0, "helpers", new ArrayList<>()));
            return obj("kid", k.get("kid"), "msg", "砍价已发起");
        });
        on("kjcut", r -> {
            long uid = r.login();
            Map<String, Object> k = s.find("bargains", "kid", r.need("kid"));
            @SuppressWarnings("unchecked")
            List<Object> helpers = (List<Object>) k.get("helpers");
            if (helpers.contains(uid)) throw new SiteServer.Fail(403, "你已经帮砍过了");
            helpers.add(uid);
            double cut = Math.round(Double.parseDouble(String.valueOf(k.get("price"))) * 10) / 100.0;
            k.put("cut", ((Number) k.get("cut")).doubleValue() + cut);
            return obj("price", cut, "total", k.get("cut"), "msg", "砍掉了 " + cut + " 元");
        });
        on("comment", r -> {
            long uid = r.login();
            if (r.any("message", "content").isEmpty()) throw new SiteServer.Fail(400, "缺少参数 message");
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", r.any("type", "kind"), "ref", r.any("id", "tid", "pid"),
                    "uid", uid, "content", r.any("message", "content")));
            return obj("cid", c.get("cid"), "msg", "评论成功");
        });
        on("toutiaocomment", r -> {
            long uid = r.login();
            Map<String, Object> a = s.find("articles", "aid", r.need("id"));
            s.insert("comments", "cid", obj("kind", "toutiao", "ref", a.get("aid"), "uid", uid, "content", r.need("message"),
                    "rid", r.str("rid")));
            return obj("pending", false, "comments", s.where("comments", "kind", "toutiao", "ref", a.get("aid")).size(), "msg", "评论成功");
        });
        on("toutiaocommentdel", r -> remove(r, "comments", "cid", "cid"));
        on("shdcomment", r -> {
            long uid = r.login();
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "shd", "ref", r.need("id"), "uid", uid,
                    "content", r.any("message", "content")));
            return obj("cid", c.get("cid"), "msg", "评论成功");
        });
        on("toutiaoapplypost", r -> obj("id", save(r, "toutiao_applies", "id", "id").get("id"), "msg", "已提交，等待审核"));
        on("essubmit", r -> obj("id", save(r, "locals", "lid", "lid", "title").get("lid"), "msg", "发布成功"));
        on("djtel", r -> {
            r.login();
            Map<String, Object> d = s.find("dj_srvs", "lid", r.need("lid"));
            return obj("tel", d.get("tel"), "lxr", d.getOrDefault("lxr", ""), "payurl", "");
        });
        on("jysave", r -> {
            long uid = r.login();
            Map<String, Object> u = s.find("users", "uid", uid);
            u.putAll(fieldsOf(r));
            return obj("msg", "保存成功");
        });
        on("jygift", r -> order(r, "jygift", "1.00", "礼物 " + r.any("gift", "id")));
        on("jytop", r -> order(r, "jytop", "5.00", "置顶"));
        on("jyrefresh", r -> {
            s.find("users", "uid", r.login()).put("refreshed", now());
            return obj("msg", "已刷新");
        });
        on("lginvite", r -> {
            long uid = r.login();
            s.insert("invites", "id", obj("uid", uid, "rid", r.any("rid", "id"), "status", r.str("status")));
            return obj("msg", "已邀请");
        });
        on("qzreward", r -> order(r, "qzreward", r.any("money", "amount"), "打赏 " + r.any("aid", "id")));
        on("qbpaygo", r -> {
            Map<String, Object> o = s.find("orders", "orderid", r.need("orderid"));
            return obj("url", s.base() + "/pay?orderid=" + o.get("orderid"), "payUrl", s.base() + "/pay?orderid=" + o.get("orderid"));
        });
        on("rtflow", r -> {
            Map<String, Object> o = s.find("orders", "orderid", r.need("orderid"));
            r.login();
            o.put("status", r.num("status", num(o.get("status")) + 1));
            return obj("msg", "操作成功");
        });
        on("rtwork", r -> {
            Map<String, Object> u = s.find("users", "uid", r.login());
            u.put("working", num(u.get("working")) == 0 ? 1 : 0);
            return obj("working", num(u.get("working")) == 1, "msg", num(u.get("working")) == 1 ? "已开工" : "已收工");
        });
        on("sqform", r -> pageOf("brandadminform"));
        on("sqapply", r -> obj("id", save(r, "sq_applies", "id", "id").get("id"), "msg", "已提交，等待审核"));
        on("websso", r -> {
            r.login();
            return obj("cookies", List.of(obj("name", "auth", "value", r.str("token"))), "expire", now() + 43200);
        });
    }

    /** The posted params without the session and signing ones. */
    static Map<String, Object> fieldsOf(SiteServer.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!List.of("a", "uid", "token", "nonce", "ts", "sign").contains(e.getKey())) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** The image urls posted with a thread or reply: "images" (comma separated) or "pics". */
    private static List<Object> images(SiteServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (String u : r.any("images", "pics").split(",")) {
            if (!u.trim().isEmpty()) out.add(u.trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }
}
