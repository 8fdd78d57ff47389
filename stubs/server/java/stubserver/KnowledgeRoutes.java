package stubserver;

import com.google.gson.reflect.TypeToken;

import stubserver.StubServer.Call;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, knowledge base area (kbServiceHost): the category tree, pages of articles
 * (by title and category with its sub-categories), an article's H5 address and page, and each user's
 * favourites (the same path adds or removes one; batchDelete removes several). Seeded from
 * knowledge.json.
 */
public class KnowledgeRoutes implements StubServer.Area {

    public static final class Category {
        public int id, pid;
        public String name;
    }

    public static final class Article {
        public int id, cateId;
        public String title, mainBody, authorName, created;
    }

    public static final class Favorite {
        public int userId, knowledgeId;
        public String time;
    }

    private static final String HOST = "/api-kb-hub";
    private final List<Category> categories;
    private final List<Article> articles;
    private final List<Favorite> favorites;

    public KnowledgeRoutes() {
        AreaFile file = new AreaFile("knowledge.json");
        categories = file.get("categories", new TypeToken<List<Category>>() { }.getType(), new ArrayList<>());
        articles = file.get("articles", new TypeToken<List<Article>>() { }.getType(), new ArrayList<>());
        favorites = file.get("favorites", new TypeToken<List<Favorite>>() { }.getType(), new ArrayList<>());
    }

    @Override
    public void register(StubServer server) {
        server.userRoute(HOST + "/api/kb-cate", this::categories);
        server.userRoute(HOST + "/api/kb-knowledge", this::page);
        server.userRoute(HOST + "/api/kb-knowledge/detail-by-id", this::detail);
        server.userRoute("/ui-kb-hub/detail.html", this::detailPage);
        server.userRoute(HOST + "/api/kb-usr-favorite", this::favorite);
        server.userRoute(HOST + "/api/kb-usr-favorite/batchDelete", this::batchDelete);
    }

    /** The knowledge ids the user has as favourites, in the order added. */
    public synchronized List<Integer> favorites(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (Favorite favorite : favorites) {
            if (favorite.userId == userId) {
                ids.add(favorite.knowledgeId);
            }
        }
        return ids;
    }

    private Category category(int id) {
        for (Category category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    private Article article(int id) {
        for (Article article : articles) {
            if (article.id == id) {
                return article;
            }
        }
        return null;
    }

    private String fullName(int cateId) {
        String name = "";
        for (Category c = category(cateId); c != null; c = category(c.pid)) {
            name = c.name + (name.isEmpty() ? "" : "/" + name);
        }
        return name;
    }

    /** The category or one of its ancestors is ancestorId. */
    private boolean within(int cateId, int ancestorId) {
        for (Category c = category(cateId); c != null; c = category(c.pid)) {
            if (c.id == ancestorId) {
                return true;
            }
        }
        return false;
    }

    /** KnowledgeBaseCategoryBean list: the children of pid, with their article counts. */
    private Object categories(Call call) {
        int pid = call.getInt("pid", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category category : categories) {
            if (category.pid != pid) {
                continue;
            }
            boolean hasChild = categories.stream().anyMatch(c -> c.pid == category.id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", category.id);
            bean.put("pid", category.pid);
            bean.put("name", category.name);
            bean.put("fullName", fullName(category.id));
            bean.put("hasChild", hasChild);
            bean.put("knowledgeLength", articles.stream().filter(a -> within(a.cateId, category.id)).count());
            list.add(bean);
        }
        return ok(list);
    }

    /** PageData of KnowledgeBaseListBean, newest first; title contains, cateId with sub-categories. */
    private Object page(Call call) {
        int userId = call.session.member.userId;
        String title = call.get("title");
        int cateId = call.getInt("cateId", 0);
        List<Article> found = new ArrayList<>();
        for (int i = articles.size() - 1; i >= 0; i--) {
            Article article = articles.get(i);
            if (article.title.contains(title) && (cateId == 0 || within(article.cateId, cateId))) {
                found.add(article);
            }
        }
        List<Integer> mine = favorites(userId);
        return ok(StubServer.page(call, found, "records", article -> {
            Map<String, Object> knowledge = new LinkedHashMap<>();
            knowledge.put("id", article.id);
            knowledge.put("title", article.title);
            knowledge.put("mainBody", article.mainBody);
            knowledge.put("created", article.created);
            knowledge.put("modified", article.created);
            knowledge.put("state", 1);
            Map<String, Object> cate = new LinkedHashMap<>();
            cate.put("cateFullName", fullName(article.cateId));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("authorName", article.authorName);
            record.put("collection", mine.contains(article.id));
            record.put("cateKnowledgeDTO", cate);
            record.put("knowledge", knowledge);
            return record;
        }));
    }

    /** KnowledgeBaseDetailBean: the article's H5 page on this server. */
    private Object detail(Call call) {
        Article article = article(call.getInt("id", 0));
        if (article == null) {
            return error(404, "知识不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("h5Url", call.url("ui-kb-hub/detail.html?id=" + article.id));
        return ok(bean);
    }

    /** The H5 page detail hands out (ui-kb-hub/detail.html?id=N): the article's title and content. */
    private Object detailPage(Call call) {
        Article article = article(call.getInt("id", 0));
        if (article == null) {
            return StubServer.notFound("知识不存在");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + article.title + "</title></head><body><h1>"
                + article.title + "</h1><p>" + article.mainBody + "</p></body></html>";
        return new StubServer.Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * With knowledgeId (a POST from the star): adds the article to the caller's favourites, or
     * removes it when it is one already. Without: the caller's favourites
     * (KnowledgeBaseCollectionListBean), newest first.
     */
    private Object favorite(Call call) {
        int userId = call.session.member.userId;
        int knowledgeId = call.getInt("knowledgeId", 0);
        if (knowledgeId != 0) {
            if (article(knowledgeId) == null) {
                return error(404, "知识不存在");
            }
            if (!favorites.removeIf(f -> f.userId == userId && f.knowledgeId == knowledgeId)) {
                Favorite favorite = new Favorite();
                favorite.userId = userId;
                favorite.knowledgeId = knowledgeId;
                favorite.time = StubServer.time(System.currentTimeMillis());
                favorites.add(favorite);
            }
            return ok(new ArrayList<>());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            Favorite favorite = favorites.get(i);
            Article article = article(favorite.knowledgeId);
            if (favorite.userId != userId || article == null) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", i + 1);
            bean.put("userId", userId);
            bean.put("knowledgeId", article.id);
            bean.put("cateId", article.cateId);
            bean.put("cateName", fullName(article.cateId));
            bean.put("title", article.title);
            bean.put("content", article.mainBody);
            bean.put("pushName", article.authorName);
            bean.put("pushTime", favorite.time);
            list.add(bean);
        }
        return ok(list);
    }

    /** Form ids=comma list of knowledge ids: removed from the caller's favourites. */
    private Object batchDelete(Call call) {
        int userId = call.session.member.userId;
        List<Integer> ids = new ArrayList<>();
        for (String id : call.get("ids").split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                return error(400, "参数错误");
            }
        }
        favorites.removeIf(f -> f.userId == userId && ids.contains(f.knowledgeId));
        return ok(new ArrayList<>());
    }
}
