/*
 * Runs on its own thread to turn a remote snapshot of progress entries into records, then hands
 * them to a ProgressSaveTask on the AsyncTask thread pool. Mode 0 reads each child keyed
 * "<language>_<game>" into a GameProgressItem holding a pass rate and timestamps. Any other mode
 * reads children keyed by numeric word or phrase IDs, loads the matching local rows from
 * progressWords or progressPhrases, and merges remote and local fields into WordProgress records
 * that carry a computed bit mask. Both paths use the registry reached through the
 * RegistryLoaderCallback holder: any save task it still holds is cancelled and replaced by the new
 * one.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProgressLoaderThread extends Thread {

    /**
     * In the merge path, 4 makes each merged record report a progress percentage to the registry;
     * both paths also pass it to the save task.
     */
    public final int actionType;
    public final RemoteSnapshot progressData;
    /**
     * Matched against the languageID column in the SQL query and passed to the save task.
     */
    public final int gameType;
    /**
     * Picks the table (2 gives progressWords, anything else progressPhrases) and the gameStatus
     * value 255 or 4095 checked below, and is passed to every AppPrefs game-bit lookup.
     */
    public final int languageId;
    /**
     * Must be a RegistryLoaderCallback, because run casts it to reach the shared registry.
     */
    public final LoaderCallback holder;
    /**
     * 0 selects the pass-rate path; any other value selects the word/phrase merge path.
     */
    public final byte mode;

    public ProgressLoaderThread(LoaderCallback holder, RemoteSnapshot dataMapEntry, int languageId, int gameType, int actionType, byte mode) {
        this.mode = mode;
        this.progressData = dataMapEntry;
        this.languageId = languageId;
        this.gameType = gameType;
        this.actionType = actionType;
        this.holder = holder;
    }

    @Override
    public final void run()
    {
        // Case 0 runs its block and breaks, so the default block runs only for other modes.
        switch (mode) {
            case 0: {
                {
                    ProgressRegistry registry = ((RegistryLoaderCallback) holder).registry;

                    try {
                        ArrayList<GameProgressItem> putList = new ArrayList<>();

                        // Each child is rewrapped as a RemoteSnapshot on a ref to its own key, so
                        // that its fields can be read with child().
                        SnapshotChildren wpMapEntries = progressData.children();

                        Iterator it = wpMapEntries.iterator;

                        while (it.hasNext()) {
                            NamedEntry entry = (NamedEntry) it.next();

                            RemoteRef wpItem = ((RemoteRef) wpMapEntries.parent.ref).child(entry.key.name);
                            RemoteSnapshot wpData = new RemoteSnapshot(wpItem, IndexedData.of(entry.data), (byte) 17);

                            if (wpItem.getKey() != null && wpData.value() != null) {
                                String wpID = String.valueOf(wpItem.getKey());
                                // The key is split at the first underscore, so "3_12" gives
                                // language 3 and game 12. A key without an underscore or with
                                // non-numeric parts throws here, and the catch below then abandons
                                // the whole batch without starting a save task.
                                int parsedLanguageId = Integer.parseInt(wpID.substring(0, wpID.indexOf('_')));
                                int parsedGameId = Integer.parseInt(wpID.substring(wpID.indexOf('_') + 1));
                                float passRate = 0;
                                long editTimestamp;
                                long lastUpdateTimestamp = 0;

                                // The pass rate comes from "pr" when present. Otherwise a present
                                // "ld" implies 1, and with neither it stays 0.
                                if (wpData.child("pr").value() != null)
                                    passRate = Float.parseFloat(String.valueOf(wpData.child("pr").value()));
                                else
                                if (wpData.child("ld").value() != null)
                                    passRate = 1;


                                // "ed" is read unconditionally, so a missing or non-numeric value
                                // throws and the outer catch drops the whole list.
                                editTimestamp = Long.parseLong(String.valueOf(wpData.child("ed").value()));

                                // lastUpdate takes "ld" when present; otherwise it falls back to
                                // the edit timestamp unless a parsed "pr" was negative, in which
                                // case it stays 0.
                                if (wpData.child("ld").value() != null) {
                                    lastUpdateTimestamp = Long.parseLong(String.valueOf(wpData.child("ld").value()));
                                } else if (passRate >= 0) {
                                    lastUpdateTimestamp = editTimestamp;
                                }

                                GameProgressItem itm = new GameProgressItem();

                                itm.languageId = parsedLanguageId;
                                itm.gameId = parsedGameId;
                                itm.passRate = passRate;
                                itm.lastUpdate = lastUpdateTimestamp;
                                itm.editTimestamp = editTimestamp;
                                itm.status = 0;

                                putList.add(itm);
                            }
                        }

                        // A save task still referenced by the registry is cancelled with
                        // interruption before being replaced.
                        if (registry.task != null) registry.task.cancel(true);

                        registry.task = new ProgressSaveTask(registry, putList);
                        // Here the parameters go in the order languageId, gameType, actionType.
                        registry.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{languageId, gameType, actionType});
                    } catch (Exception er) {
                    }
                    break;
                }
            }
            default:
                {
                    ProgressRegistry registry = ((RegistryLoaderCallback) holder).registry;

                    ArrayList<WordProgress> result = new ArrayList<>();

                    // The merge runs only when the snapshot has a value and its children print as
                    // a non-empty string. Otherwise result stays empty, but an empty save task is
                    // still started below.
                    if (progressData.value() != null && progressData.value() != null && !progressData.children().toString().isEmpty()) {
                        StringBuilder builder = new StringBuilder();

                        SnapshotChildren wpMapEntries = progressData.children();

                        Iterator it = wpMapEntries.iterator;

                        while (it.hasNext()) {
                            NamedEntry entry = (NamedEntry) it.next();

                            RemoteRef wpItem = ((RemoteRef) wpMapEntries.parent.ref).child(entry.key.name);
                            IndexedData.of(entry.data);

                            // Builds a comma list of the numeric child keys, such as "12,40,57,".
                            // A non-numeric key makes parseInt throw out of run, because this path
                            // has no surrounding catch.
                            if (wpItem.getKey() != null) {
                                builder.append(Integer.parseInt(wpItem.getKey()));
                                builder.append(",");
                            }
                        }
                        if (!builder.toString().isEmpty()) {
                            // Drops the trailing comma, so "12,40," becomes "12,40" for the IN
                            // clause.
                            builder = new StringBuilder(builder.substring(0, builder.length() - 1));

                            progressData.children();

                            // The table depends on languageId, while the languageID column is
                            // compared with gameType. The IN list holds only the integers parsed
                            // above, separated by commas.
                            String query = "Select p_WP_ID, gamesPlayedStatus,  gamesBestAnswerStatus, gamesLastAnswerStatus,activityState, activityCycle, timestamp, activityCorrectAnswerDate, activityExpiration, isKnow, knowEd, learnedDay from "
                                    + (languageId == 2 ? "progressWords" : "progressPhrases") + " where languageID = "
                                    + gameType + " and p_WP_ID in (" + builder.toString() + ")";

                            // The database helper is obtained for the Context held by
                            // registry.contextRef.
                            BaseDatabaseHelper db = DatabaseOpener.getHelper((Context) registry.contextRef.get());

                            Cursor cursor = db.query(query);
                            ArrayList<WordProgress> progressRepo = new ArrayList<WordProgress>();

                            // Local rows are read and the merge runs only when a cursor was
                            // returned and the database is open; otherwise result stays empty.
                            if (cursor != null && db.isOpen()) {
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();

                                    while (!cursor.isAfterLast()) {
                                        // Rows with a non-positive p_WP_ID are skipped. Each kept
                                        // row puts 0 in the fifth argument, where merged records
                                        // put the edit timestamp, and true as its final flag.
                                        if (cursor.getInt(cursor.getColumnIndex("p_WP_ID")) > 0)
                                            progressRepo.add(new WordProgress(
                                                    cursor.getInt(cursor.getColumnIndex("p_WP_ID")),
                                                    cursor.getInt(cursor.getColumnIndex("gamesPlayedStatus")),
                                                    cursor.getInt(cursor.getColumnIndex("gamesBestAnswerStatus")),
                                                    cursor.getInt(cursor.getColumnIndex("gamesLastAnswerStatus")),
                                                    0,
                                                    cursor.getInt(cursor.getColumnIndex("activityState")),
                                                    cursor.getInt(cursor.getColumnIndex("activityCycle")),
                                                    cursor.getInt(cursor.getColumnIndex("timestamp")),
                                                    cursor.getLong(cursor.getColumnIndex("activityCorrectAnswerDate")),
                                                    cursor.getLong(cursor.getColumnIndex("activityExpiration")),
                                                    cursor.getInt(cursor.getColumnIndex("isKnow")),
                                                    cursor.getLong(cursor.getColumnIndex("knowEd")),
                                                    cursor.getLong(cursor.getColumnIndex("learnedDay")),
                                                    true));

                                        cursor.moveToNext();
                                    }
                                }

                                cursor.close();

                                // Second pass over the same children, now merging each remote
                                // entry with its local row.
                                wpMapEntries = progressData.children();

                                it = wpMapEntries.iterator;
                                // Counts keyed children visited so far, including ones skipped
                                // later for lacking "ed". It is the numerator of the progress
                                // percentage.
                                int wordScore = 0;

                                while (it.hasNext()) {
                                    NamedEntry entry = (NamedEntry) it.next();

                                    RemoteRef wpItem = ((RemoteRef) wpMapEntries.parent.ref).child(entry.key.name);
                                    RemoteSnapshot wpData = new RemoteSnapshot(wpItem, IndexedData.of(entry.data), (byte) 17);

                                    if (wpItem.getKey() != null) {
                                        wordScore++;
                                    }

                                    if (wpItem.getKey() != null) {
                                        int wpID2 = Integer.parseInt(wpItem.getKey());

                                        if (wpID2 > 0) {
                                            int playedStatus = 0;
                                            int bestAnswerStatus = 0;
                                            int storedBestAnswerStatus = 0;
                                            int lastAnswerStatus = 0;
                                            int gameStatus = 0;
                                            int activityStatus = 0;
                                            int activityCycle = 0;
                                            long correctAnswerTimestamp = 0;
                                            long expireTimestamp = 0;
                                            int isKnow_local = 0;
                                            long knowTimestamp_local = 0;
                                            long learnedDay_local = 0;

                                            boolean state = false;

                                            // Entries without an "ed" timestamp produce no record,
                                            // but they have already been counted in wordScore.
                                            if (wpData.child("ed").value() == null) {
                                                continue;
                                            }

                                            long editTimestamp = Long.parseLong(String.valueOf(wpData.child("ed").value()));

                                            // Linear search for the local row with this ID. The
                                            // first match copies its fields and sets state to
                                            // true, which becomes the record's final flag; without
                                            // a match every local value stays 0.
                                            for (WordProgress item : progressRepo) {
                                                if (item.wpId == wpID2) {
                                                    playedStatus = item.playedStatus;
                                                    bestAnswerStatus = item.bestAnswerStatus;
                                                    // Keeps the local best-answer mask before the remote
                                                    // game bits are ORed in below, so that bits present
                                                    // only locally can be found later.
                                                    storedBestAnswerStatus = item.bestAnswerStatus;
                                                    lastAnswerStatus = item.lastAnswerStatus;
                                                    activityStatus = item.activityState;
                                                    activityCycle = item.activityCycle;
                                                    correctAnswerTimestamp = item.correctAnswerDate;
                                                    expireTimestamp = item.expiration;
                                                    isKnow_local = item.isKnow;
                                                    knowTimestamp_local = item.knowEd;
                                                    learnedDay_local = item.learnedDay;

                                                    state = true;

                                                    break;
                                                }
                                            }

                                            // Each key under "cg" is mapped to a game ID through
                                            // AppPrefs.toGameId, and that game's bit is ORed into
                                            // the played, best and last masks. gameStatus collects
                                            // only these remote bits.
                                            SnapshotChildren mapEntries2 = wpData.child("cg").children();
                                            Iterator it2 = mapEntries2.iterator;

                                            while (it2.hasNext()) {
                                                NamedEntry entry2 = (NamedEntry) it2.next();

                                                RemoteRef wpItem2 = ((RemoteRef) mapEntries2.parent.ref).child(entry2.key.name);
                                                IndexedData.of(entry2.data);

                                                if (wpItem2.getKey() != null) {
                                                    int currentGameType = AppPrefs.toGameId(languageId, Integer.parseInt(wpItem2.getKey()));
                                                    playedStatus |= AppPrefs.gameBit(languageId, currentGameType);
                                                    bestAnswerStatus |= AppPrefs.gameBit(languageId, currentGameType);
                                                    lastAnswerStatus |= AppPrefs.gameBit(languageId, currentGameType);
                                                    gameStatus |= AppPrefs.gameBit(languageId, currentGameType);
                                                }
                                            }

                                            int knowRate_local = 0;
                                            long knowTimestamp = 0;

                                            // kn.hd and kn.ed are parsed only when the nested
                                            // value is non-null; otherwise both remote know values
                                            // stay 0.
                                            if (SqlFormatter.nestedValue(wpData, "kn", "hd") != null) {
                                                knowRate_local = Integer.parseInt(String.valueOf(wpData.child("kn").child("hd").value()));
                                                knowTimestamp = Long.parseLong(String.valueOf(wpData.child("kn").child("ed").value()));
                                            }

                                            long learnedDay = 0;

                                            if (wpData.child("ld").value() != null)
                                                learnedDay = Long.parseLong(String.valueOf(wpData.child("ld").value()));

                                            // all starts with each game bit, for games in
                                            // allGameIds, that the local best-answer mask has but
                                            // the remote gameStatus lacks. For example, local bits
                                            // {A,B} against remote {A} give all = {B}.
                                            ArrayList<Integer> allRewards = AppPrefs.allGameIds(languageId);

                                            int all = 0;

                                            for (int i22 : allRewards) {
                                                if ((storedBestAnswerStatus & AppPrefs.gameBit(languageId, i22)) > 0) {
                                                    if ((AppPrefs.gameBit(languageId, i22) & gameStatus) == 0) {
                                                        all = all | AppPrefs.gameBit(languageId, i22);
                                                    }
                                                }
                                            }

                                            int remoteActivityStatus = 0;
                                            int remoteActivityCycle = 0;
                                            long remoteCorrectAnswerTimestamp = 0;

                                            RemoteSnapshot acEntry = wpData.child("pa");

                                            // With both "cy" and "ed" in "pa", the remote status,
                                            // cycle and correct-answer time are only read for the
                                            // comparison further down. A status of 0 is raised to
                                            // 1 when the cycle is positive.
                                            if (acEntry.value() != null) {
                                                if (acEntry.child("cy").value() != null && acEntry.child("ed").value() != null) {
                                                    if (acEntry.child("st").value() != null) {
                                                        remoteActivityStatus = Integer.parseInt(String.valueOf(acEntry.child("st").value()));
                                                    }

                                                    remoteActivityCycle = Integer.parseInt(String.valueOf(acEntry.child("cy").value()));

                                                    if (remoteActivityCycle > 0 && remoteActivityStatus == 0)
                                                        remoteActivityStatus = 1;

                                                    remoteCorrectAnswerTimestamp = Long.parseLong(String.valueOf(acEntry.child("ed").value()));
                                                } else if (acEntry.child("cy").value() != null) {
                                                    remoteActivityCycle = Integer.parseInt(String.valueOf(acEntry.child("cy").value()));
                                                    activityCycle = remoteActivityCycle + 1;
                                                    remoteCorrectAnswerTimestamp = acEntry.child("ed").value() != null ? Long.parseLong(String.valueOf(acEntry.child("ed").value())) : AppPrefs.now();
                                                    correctAnswerTimestamp = remoteCorrectAnswerTimestamp + 1;
                                                    if (remoteActivityCycle == 0)
                                                        all = all | AppPrefs.gameBit(languageId, 411);
                                                    activityStatus = 1;
                                                }
                                            }


                                            // The remote know rate and timestamp win when the
                                            // remote timestamp is not older or the two rates
                                            // already match, which clears the 410 bit; otherwise
                                            // the local values stay and the 410 bit is set. With
                                            // no remote "kn", a local timestamp of 500 and isKnow
                                            // 1 compare 0 >= 500 false and 1 == 0 false, so the
                                            // local values are kept.
                                            if (knowTimestamp >= knowTimestamp_local || isKnow_local == knowRate_local) {
                                                isKnow_local = knowRate_local;
                                                knowTimestamp_local = knowTimestamp;

                                                all = all & ~AppPrefs.gameBit(languageId, 410);
                                            } else {
                                                all = all | AppPrefs.gameBit(languageId, 410);
                                            }

                                            // A positive remote cycle that differs from the local
                                            // one is settled by the correct-answer time. A newer
                                            // local time keeps the local values and sets 411;
                                            // otherwise the remote values are adopted and the
                                            // expiration is recomputed, so local cycle 2 at 900
                                            // against remote 3 at 1000 takes cycle 3. After the
                                            // cy-only case above, the local time is one past the
                                            // remote time, so the first branch is taken.
                                            if (remoteActivityCycle > 0 && activityCycle != remoteActivityCycle) {
                                                if (correctAnswerTimestamp > remoteCorrectAnswerTimestamp) {
                                                    all = all | AppPrefs.gameBit(languageId, 411);
                                                } else {
                                                    activityStatus = remoteActivityStatus;
                                                    activityCycle = remoteActivityCycle;
                                                    correctAnswerTimestamp = remoteCorrectAnswerTimestamp;
                                                    expireTimestamp = ProgressRegistry.expirationFor(activityCycle, correctAnswerTimestamp);
                                                }
                                            }

                                            // A remote learned day fills an empty local one. When
                                            // both are 0, a positive cycle, or a cycle of 0 with
                                            // gameStatus equal to 255 (languageId 2) or 4095
                                            // (otherwise), sets the learned day to the
                                            // correct-answer time, or to the edit time when that
                                            // is 0, and sets the 412 bit.
                                            if (learnedDay != 0 && learnedDay_local == 0) {
                                                learnedDay_local = learnedDay;
                                            } else if (learnedDay == 0 && learnedDay_local == 0) {
                                                if (activityCycle > 0) {
                                                    learnedDay_local = correctAnswerTimestamp > 0 ? correctAnswerTimestamp : editTimestamp;
                                                    all = all | AppPrefs.gameBit(languageId, 412);
                                                } else {
                                                    boolean learned = false;

                                                    if (gameStatus == (languageId == 2 ? 255 : 4095)) {
                                                        learnedDay_local = correctAnswerTimestamp > 0 ? correctAnswerTimestamp : editTimestamp;
                                                        learned = true;
                                                    }

                                                    if (learned) {
                                                        all = all | AppPrefs.gameBit(languageId, 412);

                                                        // A newly learned entry still at cycle 0 starts
                                                        // cycle 1 with a fresh expiration and sets the 411
                                                        // bit.
                                                        if (activityCycle == 0) {
                                                            activityStatus = 1;
                                                            activityCycle = 1;
                                                            correctAnswerTimestamp = correctAnswerTimestamp > 0 ? correctAnswerTimestamp : editTimestamp;
                                                            expireTimestamp = ProgressRegistry.expirationFor(activityCycle, correctAnswerTimestamp);

                                                            all = all | AppPrefs.gameBit(languageId, 411);
                                                        }
                                                    }
                                                }
                                            }


                                            // Status 2 always forces the cycle to 5.
                                            if (activityStatus == 2) {
                                                activityStatus = 2;
                                                activityCycle = 5;
                                            }

                                            // A remote learned day with the cycle still 0 starts
                                            // cycle 1, one time step past the later of the remote
                                            // and local correct-answer times, and sets the 411
                                            // bit.
                                            if (learnedDay > 0 && activityCycle == 0) {
                                                correctAnswerTimestamp = remoteCorrectAnswerTimestamp > correctAnswerTimestamp ? remoteCorrectAnswerTimestamp + 1 : correctAnswerTimestamp + 1;
                                                activityStatus = 1;
                                                activityCycle = 1;
                                                all = all | AppPrefs.gameBit(languageId, 411);
                                            }

                                            // all goes in the slot that local rows fill from the
                                            // timestamp column, and editTimestamp goes where local
                                            // rows put 0.
                                            WordProgress item = new WordProgress(
                                                    wpID2,
                                                    playedStatus,
                                                    bestAnswerStatus,
                                                    lastAnswerStatus,
                                                    editTimestamp,
                                                    activityStatus,
                                                    activityCycle,
                                                    all,
                                                    correctAnswerTimestamp,
                                                    expireTimestamp,
                                                    isKnow_local,
                                                    knowTimestamp_local,
                                                    learnedDay_local,
                                                    state
                                            );

                                            result.add(item);

                                            if (actionType == 4) {
                                                // Progress is the number of keyed children counted
                                                // so far over the snapshot's total child count, so 3
                                                // of 12 gives 0.25 and reports 25.
                                                float per = ((float) wordScore) / ((long) ((IndexedData) progressData.data).node.childCount());

                                                result.size();

                                                registry.reportProgress(1, gameType, (int) (per*100));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The save task is started even when result is empty; a previous task is
                    // cancelled and cleared first.
                    try {
                        if (registry.task != null) {
                            registry.task.cancel(true);
                            registry.task = null;
                        }

                        registry.task = new ProgressSaveTask(registry, result);
                        // Here the parameters go in the order gameType, languageId, actionType,
                        // with the first two swapped relative to mode 0.
                        registry.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{gameType, languageId, actionType});
                    } catch (Exception er) {
                    }
                    break;
                }
        }
    }
}
