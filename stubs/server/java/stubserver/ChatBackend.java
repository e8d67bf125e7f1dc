package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the customer-service chat's backend, which cannot be had (mobileapi.php, the robot, the FAQ search
 * and Works/*), kept in memory: visitors get an XMPP account at register (through the XmppAccounts hook, when the
 * chat server runs); agents and their online state, the company's dispatch mode, robot questions and answers, chat
 * statistics, uploads and work orders with replies and stars.
 */
public final class ChatBackend {

    /** Creates an account on the chat's XMPP server (set when one runs). */
    public interface XmppAccounts {
        void create(String user, String password) throws Exception;
    }

    /** A service agent. */
    public static final class Agent {
        public final String openfireId, name, tell, position, helloText;
        public volatile boolean online;

        Agent(String openfireId, String name, String tell, String position, String helloText, boolean online) {
            this.openfireId = openfireId;
            this.name = name;
            this.tell = tell;
            this.position = position;
            this.helloText = helloText;
            this.online = online;
        }

        JSONObject toJson() throws Exception {
            return new JSONObject().put("openfireId", openfireId).put("name", name).put("userPhoto", "")
                    .put("tell", tell).put("position", position).put("status", online ? "1" : "0")
                    .put("helloText", helloText).put("qq", "").put("email", "").put("otherText", "");
        }
    }

    /** One work order (message left by a visitor). */
    public static final class Work {
        public final int id;
        public final String guest, title, content, tel, email, aid;
        public final long ctime = System.currentTimeMillis() / 1000;
        public final List<String[]> replies = new ArrayList<>();
        public volatile String star = "0";

        Work(int id, String guest, String title, String content, String tel, String email, String aid) {
            this.id = id;
            this.guest = guest;
            this.title = title;
            this.content = content;
            this.tel = tel;
            this.email = email;
            this.aid = aid;
        }
    }

    /** Dispatch: robot first ("1"/"1"), robot only (mode "2"), agents first (first "0"); "q" queues. */
    public volatile String robotFirst = "1", robotMode = "1", chatType = "", comId = "10003";
    public volatile int queueCount = 0;
    /** LIST dispatch: the agents come under "list" and "chat" is empty. */
    public volatile boolean listAgents;
    public volatile XmppAccounts xmppAccounts;
    public final Map<String, Agent> agents = new LinkedHashMap<>();
    public final Map<String, String> visitors = new LinkedHashMap<>();
    public final Map<String, String> answers = new LinkedHashMap<>();
    public final List<Map<String, String>> robotMessages = new ArrayList<>();
    public final Map<String, Map<String, String>> sessions = new LinkedHashMap<>();
    public final Map<String, String> robotRatings = new LinkedHashMap<>();
    public final Map<Integer, Work> works = new LinkedHashMap<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private StubServer server;

    private ChatBackend() {
        agents.put("op1", new Agent("op1", "客服小张", "13800000001", "售后", "您好，我是客服小张", true));
        agents.put("op2", new Agent("op2", "客服小李", "13800000002", "售前", "您好，我是客服小李", false));
        answers.put("怎么接任务", "在首页选择任务，点击“接任务”即可。");
        answers.put("如何提现", "在“我的钱包”中点击“提现”，选择提现账户。");
        answers.put("车贴多久能通过审核", "提交后一个工作日内审核完成。");
    }

    public static ChatBackend register(StubServer server) {
        ChatBackend backend = new ChatBackend();
        backend.server = server;
        server.route("/mobileapi.php", backend::mobileApi);
        server.route("/", backend::robot);
        server.route("/sphinx_api.php", backend::search);
        String works = "/yst2/index.php/Works/";
        server.route(works + "get_works_list", backend::worksList);
        server.route(works + "add_works", backend::addWork);
        server.route(works + "add_reply", backend::addReply);
        server.route(works + "add_star_works", backend::addStar);
        server.route(works + "get_new_message", backend::newMessages);
        return backend;
    }

    private static String ok(Object data) throws Exception {
        return new JSONObject().put("status", "1").put("data", data).toString();
    }

    private static String fail(String desc) throws Exception {
        return new JSONObject().put("status", new JSONObject().put("succeed", "0").put("error_code", "1")
                .put("error_desc", desc).toString()).put("data", "").toString();
    }

    private static String uploaded(String data) throws Exception {
        return new JSONObject().put("status", new JSONObject().put("succeed", "1").put("error_desc", "").toString())
                .put("data", data).toString();
    }

    private Object mobileApi(StubServer.Request r) throws Exception {
        String action = r.get("action", "");
        switch (action) {
            case "register": {
                String id = "v" + ids.incrementAndGet();
                String password = "p" + Long.toHexString(System.nanoTime());
                if (xmppAccounts != null) {
                    xmppAccounts.create(id, password);
                }
                visitors.put(id, password);
                return ok(new JSONObject().put("openfireId", id).put("openfireP", password).put("userPhoto", ""));
            }
            case "serviceList": {
                JSONArray chat = new JSONArray();
                for (Agent agent : agents.values()) {
                    chat.put(agent.toJson());
                }
                return new JSONObject().put("data", new JSONObject().put("chat", listAgents ? new JSONArray() : chat)
                        .put("list", listAgents ? chat : null).put("pMax", "1").put("type", "chat")
                        .put("o_r_first", robotFirst).put("o_r_mode", robotMode).put("is_login", "0").put("custid", "")
                        .put("comId", comId).put("q_count", queueCount).put("o_c_type", chatType)).toString();
            }
            case "serviceInfo": {
                Agent agent = agents.get(r.get("openfireId", ""));
                return agent == null ? fail("no such agent") : ok(agent.toJson().put("openfireId", agent.openfireId));
            }
            case "getOpinfo": {
                Agent agent = agents.get(r.get("to", ""));
                JSONArray chat = new JSONArray();
                if (agent != null) {
                    chat.put(agent.toJson().put("id", agent.openfireId));
                }
                return ok(new JSONObject().put("chat", chat).put("type", "chat").put("status", "1"));
            }
            case "getRobotBasicInfo": {
                JSONArray related = new JSONArray();
                for (String question : answers.keySet()) {
                    related.put(new JSONObject().put("questionOrignal", question));
                }
                return ok(new JSONObject().put("robotFace", "").put("robotName", "智能客服")
                        .put("helloText", "您好，我是智能客服，请问有什么可以帮您？").put("unknownWords", "没有找到答案")
                        .put("relateQuestion", related));
            }
            case "putRobotStatistics": {
                if (r.get("startTime") != null && r.get("endTime") == null && r.get("id") == null) {
                    String id = "c" + ids.incrementAndGet();
                    robotRatings.put(id, "");
                    return new JSONObject().put("data", id).toString();
                }
                if (r.get("id") != null) {
                    robotRatings.put(r.get("id"), r.get("evaluate", ""));
                }
                return ok("");
            }
            case "saveRobotMsg":
                robotMessages.add(new LinkedHashMap<>(r.params));
                return ok("");
            case "putStatistics": {
                String id = r.get("id", "");
                if (id.isEmpty()) {
                    id = "s" + ids.incrementAndGet();
                    sessions.put(id, new LinkedHashMap<>(r.params));
                    return ok(new JSONObject().put("id", id));
                }
                Map<String, String> session = sessions.get(id);
                if (session == null) {
                    return fail("no such session");
                }
                session.putAll(r.params);
                return ok("");
            }
            case "getHelpList": {
                JSONArray list = new JSONArray();
                int n = 0;
                for (Map.Entry<String, String> qa : answers.entrySet()) {
                    list.put(new JSONObject().put("id", ++n).put("title", qa.getKey()).put("content", qa.getValue()));
                }
                return ok(new JSONArray().put(new JSONObject().put("id", 1).put("title", "常见问题").put("list", list)));
            }
            case "file":
            case "putWorksAttach": {
                byte[] file = r.files.get("fileData");
                if (file == null || file.length == 0) {
                    return fail("no file");
                }
                String name = "up/" + ids.incrementAndGet() + "." + r.get("format", "bin");
                uploads.put(name, file);
                server.route("/" + name, request -> uploads.get(name));
                return uploaded("putWorksAttach".equals(action) ? name.substring(3, name.indexOf('.')) : name);
            }
            case "newCon":
                return ok(new JSONObject().put("userPhoto", ""));
            case "ptopBind":
            case "serviceDelNum":
            case "putRecordCustom":
            case "getPerformance":
            case "putTMT":
            case "kcxpLogin":
                return ok("");
            case "putRemindSum":
                return ok(new JSONObject().put("desc", "ok"));
            default:
                return fail("unknown action " + action);
        }
    }

    /**
     * The robot (?m=ask&c=robot): the stored answer to the question (a tapped search link asks with the answer
     * itself), or code "0" when it has none.
     */
    private Object robot(StubServer.Request r) throws Exception {
        if (!"ask".equals(r.get("m")) || !"robot".equals(r.get("c"))) {
            return null;
        }
        String q = r.get("q", "").trim();
        String answer = answers.containsValue(q) ? q : answers.get(q);
        if (answer == null) {
            return new JSONObject().put("code", "0").put("data", "").put("data_type", "").toString();
        }
        return new JSONObject().put("code", "1").put("data", answer).put("data_type", "1").toString();
    }

    /** FAQ search: the stored questions sharing two consecutive characters with the keyword. */
    private Object search(StubServer.Request r) throws Exception {
        String keyword = r.get("keyword", "");
        JSONArray list = new JSONArray();
        int n = 0;
        for (Map.Entry<String, String> qa : answers.entrySet()) {
            n++;
            for (int i = 0; i + 2 <= keyword.length(); i++) {
                if (qa.getKey().contains(keyword.substring(i, i + 2))) {
                    list.put(new JSONObject().put("ID", n).put("infocategoryid", "1").put("infoorignal", qa.getKey())
                            .put("inforeturn", qa.getValue()).put("type", "3"));
                    break;
                }
            }
        }
        return ok(new JSONObject().put("list", list));
    }

    private Object worksList(StubServer.Request r) throws Exception {
        String guest = r.get("guestId", "");
        int start = Integer.parseInt(r.get("PageStar", "0"));
        int count = Integer.parseInt(r.get("PageCount", "35"));
        List<Work> mine = new ArrayList<>();
        for (Work work : works.values()) {
            if (work.guest.equals(guest)) {
                mine.add(0, work);
            }
        }
        JSONArray list = new JSONArray();
        for (Work work : mine.subList(Math.min(start, mine.size()), Math.min(start + count, mine.size()))) {
            JSONArray comments = new JSONArray();
            boolean unread = false;
            for (String[] reply : work.replies) {
                comments.put(new JSONObject().put("id", reply[0]).put("content", reply[1]).put("ctime", reply[2]));
                unread |= "0".equals(reply[3]);
            }
            list.put(new JSONObject().put("id", work.id).put("title", work.title).put("content", work.content)
                    .put("state", work.replies.isEmpty() ? "0" : "1").put("ctime", "" + work.ctime)
                    .put("new", unread ? "1" : "0").put("comment", comments));
        }
        return ok(list);
    }

    private Object addWork(StubServer.Request r) throws Exception {
        if (r.get("title", "").isEmpty() || r.get("content", "").isEmpty()) {
            return fail("title and content are required");
        }
        int id = ids.incrementAndGet();
        works.put(id, new Work(id, r.get("guestId", ""), r.get("title"), r.get("content"), r.get("tel", ""),
                r.get("email", ""), r.get("aid", "")));
        return ok(new JSONObject().put("desc", "ok").put("id", id));
    }

    /** An agent's (or the visitor's) reply to work order aid. */
    private Object addReply(StubServer.Request r) throws Exception {
        Work work = works.get(Integer.valueOf(r.get("aid", "0")));
        if (work == null) {
            return fail("no such work");
        }
        work.replies.add(new String[] {"" + ids.incrementAndGet(), r.get("content", ""),
                "" + System.currentTimeMillis() / 1000, "app".equals(r.get("fromWhere")) ? "1" : "0"});
        return ok(new JSONObject().put("desc", "ok"));
    }

    private Object addStar(StubServer.Request r) throws Exception {
        Work work = works.get(Integer.valueOf(r.get("wid", "0")));
        if (work == null) {
            return fail("no such work");
        }
        work.star = r.get("star", "0");
        return ok(new JSONObject().put("desc", "ok"));
    }

    /** Counts of the visitor's work orders: "no" those with an unread reply, "yes" the others. */
    private Object newMessages(StubServer.Request r) throws Exception {
        int unread = 0, count = 0;
        for (Work work : works.values()) {
            if (work.guest.equals(r.get("guestId", ""))) {
                count++;
                unread += work.replies.stream().anyMatch(reply -> "0".equals(reply[3])) ? 1 : 0;
            }
        }
        return ok(new JSONObject().put("no", unread).put("yes", count - unread));
    }
}
