/*
 * Part of the stand-in for the SmartOrder web service (see SmartOrderServer): the consumer accounts, i.e. sign-in,
 * password reset, sign-up, score updates and the players' ranking, all worked out from the stored rows.
 */
package com.fenmevel.smartorder.stub;

import com.fenmevel.smartorder.utils.Md5Utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Accounts {

    static final String CONSUMERS = "consommateurs";
    static final String PLAYERS = "classement";
    static final String COMPANIES = "entreprises";

    /** The keys of a ranking row (ClassementJoueurs); the password hash is never listed. */
    private static final List<String> RANKING_KEYS = Arrays.asList("id", "login", "code", "email", "etatCompte",
            "gsm", "nom", "prenom", "dateSynchro", "type", "statut", "idEntreprise", "LibelleEntreprise",
            "timerActiver", "scoreTotal", "rang", "sexe", "idTrancheAge", "libelleTrancheAge", "idOperateur",
            "libelleOperateur", "idProfession", "libelleProfession", "scoreAtteint", "actif");

    /**
     * Keys of a posted Client that are not the consumer's to set: identity and account state (kept by the
     * server), the rank (computed), and the app's local bookkeeping that it serialises too.
     */
    private static final Set<String> ACCOUNT_KEYS = new HashSet<String>(Arrays.asList("id", "login", "passwd",
            "etatCompte", "actif", "idEntreprise", "type", "rang", "synchroniser", "bonusTemporaire"));

    /** Sign-up keys the server decides itself (the rest of the posted Client is stored as sent). */
    private static final Set<String> SIGN_UP_SKIP = new HashSet<String>(Arrays.asList("id", "etatCompte",
            "actif", "rang", "synchroniser", "bonusTemporaire"));

    private static final String PASSWORD_CHARS = "abcdefghijkmnpqrstuvwxyz23456789";

    private final RowStore store;
    private final SecureRandom random = new SecureRandom();
    /** The messages sent to users (new passwords), oldest first. */
    final List<String> sent = new ArrayList<String>();

    Accounts(RowStore store) {
        this.store = store;
    }

    /** GET autentificationConsommateurFinal: etatCompte 3 unknown login, 2 wrong password, else the account. */
    Map<String, Object> authenticate(String login, String md5) {
        synchronized (store) {
            Map<String, Object> row = byLogin(login, null);
            if (row == null) {
                return answer(login, 3);
            }
            if (!RowStore.text(row.get("passwd")).equalsIgnoreCase(md5.trim())) {
                return answer(login, 2);
            }
            return clientView(row);
        }
    }

    /**
     * GET modifierPwdConsommateur: etatCompte 2 when the company has an account with this login, 1 otherwise.
     * The account gets a new generated password; the message that would send it is written to System.out.
     */
    Map<String, Object> resetPassword(String login, String idEntreprise) {
        synchronized (store) {
            Map<String, Object> row = byLogin(login, idEntreprise);
            if (row != null) {
                StringBuilder password = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    password.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
                }
                row.put("passwd", Md5Utils.md5(password.toString()));
                row.put(store.syncKey(CONSUMERS), store.stamp());
                String message = "To " + RowStore.text(row.get("email")) + " / " + RowStore.text(row.get("gsm"))
                        + ": your new password is " + password;
                sent.add(message);
                System.out.println(message);
            }
            Map<String, Object> answer = answer(login, row != null ? 2 : 1);
            answer.put("idEntreprise", RowStore.toLong(idEntreprise));
            return answer;
        }
    }

    /** GET synchroniserConsommateurFinal: the account with this id in this company, or null. */
    Map<String, Object> consumer(String id, String idEntreprise) {
        synchronized (store) {
            Map<String, Object> row = store.findById(CONSUMERS, id);
            if (row == null || !RowStore.matches(row, single("idEntreprise", idEntreprise))) {
                return null;
            }
            return clientView(row);
        }
    }

    /** POST ajouterConsommateurFinal: code 06 login or e-mail taken, 07 IMEI of another account, else 00. */
    String signUp(Map<String, Object> posted) {
        synchronized (store) {
            String login = RowStore.text(posted.get("login"));
            String email = RowStore.text(posted.get("email"));
            String imei = RowStore.text(posted.get("imei"));
            List<Map<String, Object>> consumers = store.live(CONSUMERS);
            for (Map<String, Object> row : consumers) {
                if ((!login.isEmpty() && login.equals(RowStore.text(row.get("login"))))
                        || (!email.isEmpty() && email.equalsIgnoreCase(RowStore.text(row.get("email"))))) {
                    return "06";
                }
            }
            // "not_found" is what the app sends when it may not read the IMEI (AppUtils.getDeviceImei).
            if (!imei.isEmpty() && !imei.equals("not_found")) {
                for (Map<String, Object> row : consumers) {
                    if (imei.equals(RowStore.text(row.get("imei")))) {
                        return "07";
                    }
                }
            }
            Set<String> companyKeys = companyKeys();
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : posted.entrySet()) {
                if (!SIGN_UP_SKIP.contains(e.getKey()) && !companyKeys.contains(e.getKey())) {
                    row.put(e.getKey(), e.getValue());
                }
            }
            row.put("id", store.nextId(CONSUMERS, PLAYERS));
            if (RowStore.toLong(row.get("idEntreprise")) == 0 && !store.live(COMPANIES).isEmpty()) {
                row.put("idEntreprise", store.live(COMPANIES).get(0).get("idEntreprise"));
            }
            // A new account may sign in at once.
            row.put("etatCompte", 0);
            row.put("actif", true);
            store.upsert(CONSUMERS, row, store.stamp());
            return "00";
        }
    }

    /**
     * POST modifierScoreConsommateurFinal: stores score and conversion, and a conversion takes nombrePoint off
     * the scoreTotal the server holds; code 02 when the account is not active, 01 when a conversion
     * is more than that score (nothing stored).
     */
    String updateScore(Map<String, Object> posted) {
        synchronized (store) {
            Map<String, Object> row = store.findById(CONSUMERS, posted.get("id"));
            if (row == null || !isActive(row)) {
                return "02";
            }
            // A conversion (affecterCode true) spends the converted points from the server's score.
            boolean conversion = Boolean.TRUE.equals(posted.get("affecterCode"));
            double heldScore = RowStore.toDouble(row.get("scoreTotal"));
            double spent = RowStore.toDouble(posted.get("nombrePoint"));
            if (conversion && heldScore < spent) {
                return "01";
            }
            Set<String> companyKeys = companyKeys();
            for (Map.Entry<String, Object> e : posted.entrySet()) {
                if (e.getValue() != null && !ACCOUNT_KEYS.contains(e.getKey()) && !companyKeys.contains(e.getKey())) {
                    row.put(e.getKey(), RowStore.copyValue(e.getValue()));
                }
            }
            if (conversion) {
                row.put("scoreTotal", heldScore - spent);
            }
            row.put(store.syncKey(CONSUMERS), store.stamp());
            return "00";
        }
    }

    /** GET synchroniserConsommateur: every player of the company, best reached score first, with its rank. */
    List<Map<String, Object>> ranking(String idEntreprise) {
        synchronized (store) {
            List<Map<String, Object>> players = players(idEntreprise);
            Map<Map<String, Object>, Integer> ranks = ranks(players);
            Map<String, Object> company = company(idEntreprise);
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> player : players) {
                Map<String, Object> view = new LinkedHashMap<String, Object>();
                for (String key : RANKING_KEYS) {
                    if (player.get(key) != null) {
                        view.put(key, RowStore.copyValue(player.get(key)));
                    }
                }
                if (!view.containsKey("LibelleEntreprise") && company != null
                        && company.get("LibelleEntreprise") != null) {
                    view.put("LibelleEntreprise", company.get("LibelleEntreprise"));
                }
                view.put("rang", ranks.get(player));
                out.add(view);
            }
            return out;
        }
    }

    // ---- helpers (called with the store locked) ----

    /** The stored account as the app reads a Client: its own keys, its company's settings and its rank. */
    private Map<String, Object> clientView(Map<String, Object> row) {
        Map<String, Object> view = RowStore.copyMap(row);
        String idEntreprise = RowStore.norm(row.get("idEntreprise"));
        Map<String, Object> company = company(idEntreprise);
        if (company != null) {
            view.putAll(RowStore.copyMap(company));
        }
        Integer rank = ranks(players(idEntreprise)).get(row);
        view.put("rang", rank == null ? 0 : rank);
        return view;
    }

    private Map<String, Object> answer(String login, int etatCompte) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("login", login);
        answer.put("etatCompte", etatCompte);
        return answer;
    }

    private Map<String, Object> byLogin(String login, String idEntreprise) {
        for (Map<String, Object> row : store.live(CONSUMERS)) {
            if (login.trim().equals(RowStore.text(row.get("login")))
                    && (idEntreprise == null || RowStore.matches(row, single("idEntreprise", idEntreprise)))) {
                return row;
            }
        }
        return null;
    }

    private Map<String, Object> company(String idEntreprise) {
        for (Map<String, Object> row : store.live(COMPANIES)) {
            if (idEntreprise != null && RowStore.matches(row, single("idEntreprise", idEntreprise))) {
                return row;
            }
        }
        return null;
    }

    private Set<String> companyKeys() {
        Set<String> keys = new HashSet<String>();
        for (Map<String, Object> row : store.live(COMPANIES)) {
            keys.addAll(row.keySet());
        }
        keys.remove("idEntreprise");
        return keys;
    }

    /** Accounts and other players of a company (live rows), best scoreAtteint first. */
    private List<Map<String, Object>> players(String idEntreprise) {
        List<Map<String, Object>> players = new ArrayList<Map<String, Object>>();
        Map<String, String> match = single("idEntreprise", idEntreprise);
        for (String type : new String[] {CONSUMERS, PLAYERS}) {
            for (Map<String, Object> row : store.live(type)) {
                if (RowStore.matches(row, match)) {
                    players.add(row);
                }
            }
        }
        Collections.sort(players, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(RowStore.toDouble(b.get("scoreAtteint")), RowStore.toDouble(a.get("scoreAtteint")));
            }
        });
        return players;
    }

    /** Rank 1, 2, ... for the active players in the given order; 0 for the others. */
    private static Map<Map<String, Object>, Integer> ranks(List<Map<String, Object>> players) {
        Map<Map<String, Object>, Integer> ranks = new IdentityHashMap<Map<String, Object>, Integer>();
        int rank = 0;
        for (Map<String, Object> player : players) {
            ranks.put(player, isActive(player) ? ++rank : 0);
        }
        return ranks;
    }

    static boolean isActive(Map<String, Object> row) {
        return Boolean.TRUE.equals(row.get("actif")) && RowStore.toLong(row.get("etatCompte")) == 0;
    }

    private static Map<String, String> single(String key, String value) {
        Map<String, String> match = new LinkedHashMap<String, String>();
        match.put(key, value);
        return match;
    }
}
