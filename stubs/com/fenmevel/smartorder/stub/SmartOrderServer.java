/*
 * Stands in for the SmartOrder web service: the REST back end under /ss/faces/rest/SmartOrderWS/ that the app's
 * app.network.SmartOrderApi calls (37 endpoints), which cannot be had here. It is written from the app's calls
 * and JSON models only. It listens on 127.0.0.1, holds its rows in memory (seeded from seed.json next to this
 * class) and answers from what it holds: every synchroniser... GET returns the stored rows of its type that are
 * newer than DATE_SYNCHRO (0 = all) and match the ids in the path; every ajouter.../modifier... POST stores or
 * updates the rows it gets (by id, stamping their sync date; rows sent with their deleted flag set stay stored,
 * flagged) and answers 200 with the header "code" (00 = done). Unknown paths get 404.
 *
 * Seeded company: idEntreprise 384351 (the app's AppConstants.configValue), "Ola Go Distribution".
 * Seeded accounts (login as the app sends it, 8 digits / plain password typed in the app / state):
 *   22123456 / ola2026    - active  (etatCompte 0, actif true), id 1001, Amira Ben Salah, 12 500 points
 *   98765432 / bloque2026 - blocked (etatCompte 1, actif false), id 1002, Walid Khelifi
 * The store keeps the MD5 hex of the password, as the app sends it. modifierPwdConsommateur gives the account a
 * new generated password and writes the message that would send it to System.out (and to sent()).
 *
 * Row types (names for rows(type)), with the endpoints that read and write them:
 *   entreprises         company settings merged into every Client answer (no endpoint of its own)
 *   consommateurs       Client accounts: autentificationConsommateurFinal, modifierPwdConsommateur,
 *                       synchroniserConsommateurFinal, ajouterConsommateurFinal, modifierScoreConsommateurFinal
 *   classement          other players of the ranking (ClassementJoueurs); synchroniserConsommateur lists
 *                       them together with the accounts, ranked by scoreAtteint
 *   operateurs, tranchesAge, professions, pointsAConvertir, categories, articles,
 *   pointsDeVente (synchroniserClients), evenements, actualites,
 *   typesReclamation (synchroniserTypeReclamations), motifsReclamation (synchroniserNatureReclamations)
 *   reclamations        consumer complaints: ajouterReclamationConsommateur / synchroniserReclamationsConsomateur
 *   reclamationsClients client complaints: modifierReclamationClient / synchroniserReclamationsClients
 *   commandes           ajouterCommandes / synchroniserClientCommande (matched on id_Client)
 *   preCommandes        synchroniserClientPreCommandeReel (the app posts none; put() stores them as the back office would)
 *   batiments, cycles, emplacements, silos   ajouterListAmenagement / ...CycleProduction / ...Emplacement /
 *                       ...Entrepot and their synchroniser...ByClient (matched on idClient; start empty)
 *   achatsJeux, selfies ajouterAchatsJeuxConsommateur / ajouterSelfieConsommateurClient and their GETs
 *                       (matched on idConsommateur)
 *   codesRecharge       modifierAffectationCodeRecharge (no GET)
 *
 * Start: java -cp <compiled classes incl. seed.json>:<jackson-databind, -core, -annotations 2.9 jars>
 *        com.fenmevel.smartorder.stub.SmartOrderServer [port]   (default 8080; prints the base URL, runs until killed)
 */
package com.fenmevel.smartorder.stub;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class SmartOrderServer {

    static final String PREFIX = "/ss/faces/rest/SmartOrderWS/";
    private static final String DATE = "DATE_SYNCHRO";
    private static final String IGNORED = "-";

    private final ObjectMapper json = new ObjectMapper()
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .enable(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN);
    private final RowStore store = new RowStore();
    private final Accounts accounts = new Accounts(store);
    private final Map<String, Route> gets = new HashMap<String, Route>();
    private final Map<String, Route> posts = new HashMap<String, Route>();
    private HttpServer http;
    private ExecutorService workers;

    private SmartOrderServer() {
        defineTypes();
        defineRoutes();
    }

    /** Starts a server on 127.0.0.1:{@code port} (0 = a free port), seeded from seed.json. */
    public static SmartOrderServer start(int port) {
        SmartOrderServer server = new SmartOrderServer();
        try {
            server.loadSeed();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.workers = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "smartorder-stub");
                t.setDaemon(true);
                return t;
            }
        });
        server.http.setExecutor(server.workers);
        server.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /**
     * Copies of the stored rows of one type, in the order they were stored (type names: see the top of this
     * file; an unknown name throws IllegalArgumentException).
     */
    public List<Map<String, Object>> rows(String type) {
        return store.copyAll(type);
    }

    /** Stores a row as the back office would enter it (by id, stamping its sync date), e.g. a pre-order. */
    public void put(String type, Map<String, Object> row) {
        synchronized (store) {
            store.upsert(type, row, store.stamp());
        }
    }

    /** The messages the server sent to users (also written to System.out), oldest first, e.g. a new password. */
    public List<String> sent() {
        synchronized (store) {
            return new ArrayList<String>(accounts.sent);
        }
    }

    public static void main(String[] args) {
        SmartOrderServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.getBaseUrl());
    }

    // ---- data ----

    private void defineTypes() {
        String[][] types = {
            {Accounts.COMPANIES, null},
            {Accounts.CONSUMERS, "dateSynchro"},
            {Accounts.PLAYERS, "dateSynchro"},
            {"operateurs", "dateSynchro"},
            {"tranchesAge", "dateSynchro"},
            {"professions", "dateSynchro"},
            {"pointsAConvertir", "dateSynchro"},
            {"categories", "dateSynchro"},
            {"articles", "dateSynchro"},
            {"pointsDeVente", "dateSynchro"},
            {"evenements", "dateSynchronisation"},
            {"actualites", "dateSynchronisation"},
            {"typesReclamation", "dateSynchronisation"},
            {"motifsReclamation", "dateSynch"},
            {"reclamations", "dateSynch"},
            {"reclamationsClients", "dateSynchro"},
            {"commandes", "dateSynch"},
            {"preCommandes", "dateSynch"},
            {"batiments", "dateSynch"},
            {"cycles", "dateSynch"},
            {"emplacements", "dateSynch"},
            {"silos", "dateSynch"},
            {"achatsJeux", "dateSynch"},
            {"selfies", "dateSynch"},
            {"codesRecharge", "dateSynchro"},
        };
        for (String[] type : types) {
            store.defineType(type[0], type[1]);
        }
    }

    /** Reads seed.json: one list of rows per type name; each row gets its type's sync date stamped now. */
    @SuppressWarnings("unchecked")
    private void loadSeed() throws IOException {
        InputStream in = SmartOrderServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json is not on the class path next to " + SmartOrderServer.class.getName());
        }
        Map<String, Object> seed;
        try {
            seed = json.readValue(in, Map.class);
        } finally {
            in.close();
        }
        long stamp = store.stamp();
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (!store.hasType(e.getKey())) {
                throw new IOException("seed.json: unknown row type " + e.getKey());
            }
            String syncKey = store.syncKey(e.getKey());
            for (Map<String, Object> row : (List<Map<String, Object>>) e.getValue()) {
                if (syncKey != null) {
                    row.put(syncKey, stamp);
                }
                store.add(e.getKey(), row);
            }
        }
    }

    // ---- routes ----

    /** An endpoint: its number of path parameters and what it answers. */
    private abstract static class Route {
        final int params;

        Route(int params) {
            this.params = params;
        }

        abstract Reply answer(String[] params, Object body);
    }

    private static final class Reply {
        final int status;
        final Object body;
        final String code;

        Reply(int status, Object body, String code) {
            this.status = status;
            this.body = body;
            this.code = code;
        }
    }

    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    private void defineRoutes() {
        // GET synchroniser...: one slot per path parameter: DATE, a row key to match, or "-" (not a row key).
        list("synchroniserActualites", "actualites", IGNORED, DATE, "idEntreprise");
        list("synchroniserEvenements", "evenements", IGNORED, DATE, IGNORED, IGNORED, "idEntreprise");
        list("synchroniserEntrepotByClient", "silos", "idClient", DATE);
        list("synchroniserCategorieArticles", "categories", IGNORED, DATE, "idEntreprise");
        list("synchroniserReclamationsConsomateur", "reclamations", "emailConsommateur", DATE);
        list("synchroniserNatureReclamations", "motifsReclamation", DATE, "idEntreprise");
        list("synchroniserPointAConvertirNouveau", "pointsAConvertir", DATE, "idEntreprise");
        list("synchroniserClientCommande", "commandes", "id_Client", DATE);
        list("synchroniserArticles", "articles", DATE, "idEntreprise");
        list("synchroniserProfession", "professions", DATE, "idEntreprise");
        list("synchroniserAchatJeux", "achatsJeux", "idConsommateur", DATE);
        list("synchroniserReclamationsClients", "reclamationsClients", "idClient", DATE);
        list("synchroniserAmenagementByClient", "batiments", "idClient", DATE);
        list("synchroniserClients", "pointsDeVente", DATE, "idEntreprise");
        list("synchroniserCycleProductionByClient", "cycles", "idClient", DATE);
        list("synchroniserOperateur", "operateurs", DATE, "idEntreprise");
        list("synchroniserTrancheAge", "tranchesAge", DATE, "idEntreprise");
        list("synchroniserTypeReclamations", "typesReclamation", DATE, "idEntreprise");
        list("synchroniserClientPreCommandeReel", "preCommandes", "id_Client", DATE);
        list("synchroniserEmplacementByClient", "emplacements", "idClient", DATE);
        list("synchroniserSelfieConsommateurClient", "selfies", "idConsommateur", DATE);

        // POST ajouter.../modifier...: the body is one row or a list of rows.
        save("ajouterReclamationConsommateur", "reclamations");
        save("modifierReclamationClient", "reclamationsClients");
        save("modifierAffectationCodeRecharge", "codesRecharge");
        save("ajouterListEmplacement", "emplacements");
        save("ajouterSelfieConsommateurClient", "selfies");
        save("ajouterCommandes", "commandes");
        save("ajouterListEntrepot", "silos");
        save("ajouterAchatsJeuxConsommateur", "achatsJeux");
        save("ajouterListAmenagement", "batiments");
        save("ajouterListCycleProduction", "cycles");

        // The accounts.
        gets.put("autentificationConsommateurFinal", new Route(5) {
            @Override
            Reply answer(String[] p, Object body) {
                // LOGIN, PWD (md5 hex), TYPE_UTILISATEUR, VERSION_APP, IMEI
                return new Reply(200, accounts.authenticate(p[0], p[1]), null);
            }
        });
        gets.put("modifierPwdConsommateur", new Route(2) {
            @Override
            Reply answer(String[] p, Object body) {
                return new Reply(200, accounts.resetPassword(p[0], number(p[1])), null);
            }
        });
        gets.put("synchroniserConsommateurFinal", new Route(2) {
            @Override
            Reply answer(String[] p, Object body) {
                Map<String, Object> client = accounts.consumer(number(p[0]), number(p[1]));
                return client == null ? new Reply(204, null, null) : new Reply(200, client, null);
            }
        });
        gets.put("synchroniserConsommateur", new Route(1) {
            @Override
            Reply answer(String[] p, Object body) {
                return new Reply(200, accounts.ranking(number(p[0])), null);
            }
        });
        posts.put("ajouterConsommateurFinal", new Route(0) {
            @Override
            Reply answer(String[] p, Object body) {
                return new Reply(200, null, accounts.signUp(object(body)));
            }
        });
        posts.put("modifierScoreConsommateurFinal", new Route(0) {
            @Override
            Reply answer(String[] p, Object body) {
                return new Reply(200, null, accounts.updateScore(object(body)));
            }
        });
    }

    private void list(String endpoint, final String type, final String... slots) {
        gets.put(endpoint, new Route(slots.length) {
            @Override
            Reply answer(String[] p, Object body) {
                long since = 0;
                Map<String, String> match = new LinkedHashMap<String, String>();
                for (int i = 0; i < slots.length; i++) {
                    if (slots[i].equals(DATE)) {
                        since = Long.parseLong(number(p[i]));
                    } else if (!slots[i].equals(IGNORED)) {
                        match.put(slots[i], p[i]);
                    }
                }
                return new Reply(200, store.select(type, since, match), null);
            }
        });
    }

    private void save(String endpoint, final String type) {
        posts.put(endpoint, new Route(0) {
            @Override
            @SuppressWarnings("unchecked")
            Reply answer(String[] p, Object body) {
                List<Object> rows = body instanceof List ? (List<Object>) body : Collections.singletonList(body);
                List<Map<String, Object>> checked = new ArrayList<Map<String, Object>>();
                for (Object row : rows) {
                    checked.add(object(row));
                }
                synchronized (store) {
                    long stamp = store.stamp();
                    for (Map<String, Object> row : checked) {
                        store.upsert(type, row, stamp);
                    }
                }
                return new Reply(200, null, "00");
            }
        });
    }

    private static String number(String param) {
        if (!param.matches("-?\\d+")) {
            throw new BadRequest("not a number: " + param);
        }
        return param;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Object body) {
        if (!(body instanceof Map)) {
            throw new BadRequest("expected a JSON object");
        }
        return (Map<String, Object>) body;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                reply = route(exchange);
            } catch (BadRequest | NumberFormatException e) {
                reply = new Reply(400, null, null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Reply(500, null, null);
            }
            if (reply.code != null) {
                exchange.getResponseHeaders().set("code", reply.code);
            }
            if (reply.body == null) {
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                byte[] bytes = json.writeValueAsBytes(reply.body);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(reply.status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (!path.startsWith(PREFIX)) {
            return new Reply(404, null, null);
        }
        String[] parts = path.substring(PREFIX.length()).split("/", -1);
        String endpoint = decode(parts[0]);
        String[] params = new String[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            params[i - 1] = decode(parts[i]);
        }
        String method = exchange.getRequestMethod();
        Route route = (method.equals("GET") ? gets : method.equals("POST") ? posts : new HashMap<String, Route>())
                .get(endpoint);
        if (route == null) {
            boolean known = gets.containsKey(endpoint) || posts.containsKey(endpoint);
            return new Reply(known ? 405 : 404, null, null);
        }
        if (params.length != route.params) {
            return new Reply(404, null, null);
        }
        Object body = null;
        if (method.equals("POST")) {
            byte[] bytes = readAll(exchange.getRequestBody());
            try {
                body = json.readValue(bytes, Object.class);
            } catch (IOException e) {
                throw new BadRequest("body is not JSON");
            }
        }
        return route.answer(params, body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Percent-decoding of one path segment (a '+' stays a '+' in a path). */
    private static String decode(String segment) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < segment.length()) {
            if (segment.charAt(i) == '%' && i + 2 < segment.length() && isHex(segment, i + 1) && isHex(segment, i + 2)) {
                out.write(Integer.parseInt(segment.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                int codePoint = segment.codePointAt(i);
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i += Character.charCount(codePoint);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(String s, int i) {
        return Character.digit(s.charAt(i), 16) >= 0;
    }
}
