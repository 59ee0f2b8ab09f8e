/*
 * Loads learning words from the alphabet database on a background thread and sends them to handler
 * as Messages whose Bundle holds a serialized LearningMessage under "LearningItem". First, for
 * each LearningWord in items, it picks random child words, parses their five-part field, looks up
 * audio, parent id and media path, and sends one type 101 message per word. Unless skipExtras is
 * set, it then gathers up to ten extra words: first the user's wrong-exception words for
 * subtopicId, then words from the subtopic's groups, taken by rotating through each group's order
 * ids with the position kept in SharedPreferences. These go out in one type 120 message. handler,
 * items and the counts are read from fields, so they must be set before execution.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class LearningLoaderTask extends AsyncTask {
    public PresenterHolder presenter;
    public int currentMediaId;
    public int subtopicId;
    public boolean skipExtras;
    public MessageHandler handler;
    public int itemCount;
    public int excludeMediaId;
    public ArrayList items;

    /**
     * Only the first element of the Context array is used.
     */
    public final Object doInBackground(Object[] objects) {
        Context[] contextArr = (Context[]) objects;
        Handler handler = this.handler;
        ArrayList items = this.items;
        Context context = contextArr[0];
        BaseDatabaseHelper instance = AlphabetDatabase.getInstance(context);
        // any failure ends the word pass; the extra words below still load
        try {
            int count = items.size();
            for (int index = 0; index < count; index++) {
                LearningWord item = (LearningWord) items.get(index);
                int mediaId = item.mediaId;
                String name = item.name;
                // Each item gets itemCount words, or one fewer when it is the current media, e.g.
                // itemCount 4 gives 3 for the current item.
                int length = itemCount;
                if (currentMediaId == mediaId) {
                    length--;
                }
                // Picks type 14 children of the item other than excludeMediaId, in random order;
                // when the limit works out to -1, SQLite applies no limit.
                Cursor query = instance.query("Select c.WordID, d.InfoS3, c.Word, c.WordRep, c.simbol from (Select b.WordID as WordID, b.Word as Word, b.WordRep as WordRep, b.simpol as simbol from (Select MediaID, InfoS1 from Media where MediaID in (Select ParentMediaID from Media where MediaID = " + mediaId + ")) as a JOIN WordParameters as b where WordID in (Select MediaID from Media where ParentMediaID = " + mediaId + " and TypeID = 14 and MediaID != " + excludeMediaId + ")) as c Left JOIN Media as d where d.MediaID = c.WordID order by random() Limit " + length);
                if (query != null) {
                    if (query.getCount() > 0) {
                        MediaResolver mediaResolver = new MediaResolver(context);
                        query.moveToFirst();
                        String audio = "";
                        while (!query.isAfterLast()) {
                            query.getString(3);
                            // Column 4 must not be "null" and must split into exactly five comma
                            // parts, otherwise the row is skipped.
                            String string2 = query.getString(4);
                            String[] data = string2.split(",");
                            if (!string2.equalsIgnoreCase("null") && data.length == 5) {
                                String string3 = query.getString(3);
                                String h = ThemeColors.hex(context, 1);
                                String h2 = ThemeColors.hex(context, 2);
                                String h3 = ThemeColors.hex(context, 3);
                                // The fixed color codes in the word representation are swapped for
                                // theme colors 1, 2 and 3.
                                String string = string3.replace("#00AFF0", h).replace("#363636", h2).replace("#868686", h3);
                                String string4 = query.getString(2);
                                int anInt = query.getInt(0);
                                String imgUrl = query.getString(1);
                                // Audio is the InfoS1 of the item's parent; if nothing is found it
                                // keeps the value from an earlier row of this item, or "".
                                Cursor query2 = instance.query("Select InfoS1 from Media where MediaID in (Select ParentMediaID from Media where MediaID = " + mediaId + ")");
                                if (query2 != null) {
                                    if (query2.getCount() > 0) {
                                        query2.moveToFirst();
                                        audio = query2.getString(0);
                                    }
                                    query2.close();
                                }
                                query.getString(2);
                                // Part 0 is the prefix, part 1 must be an int and part 2 an int or
                                // "e" for -1; parts 3 and 4 are only parsed, so a non-numeric
                                // value throws and ends the whole word pass.
                                String prefix = data[0];
                                int parseInt = Integer.parseInt(String.valueOf(data[1]));
                                int length2 = data[2].equalsIgnoreCase("e") ? -1 : Integer.parseInt(data[2]);
                                if (!data[3].equalsIgnoreCase("e")) {
                                    Integer.parseInt(data[3]);
                                }
                                if (!data[4].equalsIgnoreCase("e")) {
                                    Integer.parseInt(data[4]);
                                }
                                String string5 = query.getString(2);
                                Objects.requireNonNull(query.getString(2));
                                AudioInfo audioInfo = new AudioInfo(string5, length2, parseInt, prefix);
                                String info = ContentUtils.getInfo(context, anInt);
                                int anInt2 = 0;
                                // anInt2 becomes the MediaID of the item's parent and stays 0 when
                                // the query finds no row.
                                Cursor query3 = instance.query("Select a.ParentMediaID, b.MediaID from (Select ParentMediaID from Media where MediaID in (Select ParentMediaID from Media where MediaID in (Select ParentMediaID from Media where mediaID = " + mediaId + "))) as a Join Media as b where MediaID in (Select ParentMediaID from Media where MediaID = " + mediaId + ")");
                                if (query3 != null) {
                                    if (query3.getCount() > 0) {
                                        query3.moveToFirst();
                                        query3.getInt(0);
                                        anInt2 = query3.getInt(1);
                                    }
                                    query3.close();
                                }
                                String path = mediaResolver.getPath(name);
                                MediaSource source = mediaResolver.getSource(name);
                                LearningDetail learningDetail = new LearningDetail(anInt2, mediaId, anInt, string, string4, info, imgUrl, audio, audioInfo, path, source, item.category);
                                // Each word is sent as its own type 101 message as soon as it is
                                // built.
                                LearningMessage learningItem = new LearningMessage(item.name, 101, null, learningDetail, null);
                                Bundle bundle = new Bundle();
                                Message message = new Message();
                                bundle.putSerializable("LearningItem", learningItem);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                            query.moveToNext();
                        }
                    }
                    query.close();
                }
            }
        } catch (Exception ignored) {
        }
        // The extra words are built even when the word pass above failed.
        if (!skipExtras) {
            ArrayList<LearningWord> magnificationBounds = new ArrayList<>();
            BaseDatabaseHelper instance2 = AlphabetDatabase.getInstance(context);
            int languageId = AppPreferences.getLanguageId(context);
            BaseDatabaseHelper userDb = DatabaseOpener.open(context);
            int i2 = subtopicId;
            // Up to ten wrong-exception word ids for the subtopic come from the user database,
            // joined as a comma-separated list.
            Cursor query4 = userDb.query("Select ExcWordID from alphabetWrongExceptions where ExcSubtopicID = " + i2 + " Limit 10");
            String str2 = "";
            if (query4 != null && query4.getCount() > 0) {
                query4.moveToFirst();
                while (!query4.isAfterLast()) {
                    str2 = str2 + query4.getString(0);
                    if (!query4.isLast()) {
                        str2 = str2 + ", ";
                    }
                    query4.moveToNext();
                }
                query4.close();
            }
            // i3 counts the free slots out of ten; each exception word found takes one.
            int i3 = 10;
            if (!str2.isEmpty()) {
                // Exception words come back in random order; each takes the category of the first
                // item, so items must not be empty when any are found.
                Cursor command = instance2.query(QueryText.build(languageId,
                        "Select d.WordID, e.InfoS1, d.WordRep, e.InfoS3, d.Info, e.ParentMediaID from (Select * from (Select * from WordParameters where WordID in (Select a.MediaID from (Select MediaID, ParentMediaID from Media Where MediaID in (",
                        str2,
                        ") and TypeID = 16) as a)order by Random()) as b inner JOIN MediaTranslations AS c where b.WordID = c.MediaID and c.LanguageID = ",
                        ")as d JOIN Media as e where e.MediaID = d.MediaID order by random()"));
                if (command != null && command.getCount() > 0) {
                    command.moveToFirst();
                    while (!command.isAfterLast()) {
                        String string6 = command.getString(2);
                        string6 = string6.replace("#00AFF0", ThemeColors.hex(context, 1)).replace("#363636", ThemeColors.hex(context, 2)).replace("#868686", ThemeColors.hex(context, 3));
                        int anInt3 = command.getInt(0);
                        String string7 = command.getString(1);
                        String string8 = command.getString(3);
                        String string9 = command.getString(4);
                        LearningWord s1 = (LearningWord) items.get(0);
                        magnificationBounds.add(new LearningWord(anInt3, s1.category, string7, string6, string8, string9));
                        command.getString(1);
                        i3--;
                        command.moveToNext();
                    }
                    command.close();
                }
            }
            ArrayList<MediaRange> arrayList = new ArrayList<>();
            // Groups are the subtopic's children that have type 16 words, each with its word count
            // and lowest and highest OrderID; groups with no words are dropped.
            Cursor query5 = instance2.query("SELECT ParentMediaID AS MediaID, COUNT(*), Min(OrderID), Max(OrderID) AS count FROM Media where ParentMediaID in (Select MediaID from Media where ParentMediaID = " + i2 + ") and TypeID = 16 GROUP BY  ParentMediaID ORDER BY  OrderID ASC");
            if (query5 != null && query5.getCount() > 0) {
                query5.moveToFirst();
                while (!query5.isAfterLast()) {
                    if (query5.getInt(1) > 0) {
                        MediaRange range = new MediaRange();
                        range.mediaId = query5.getInt(0);
                        range.count = query5.getInt(1);
                        range.minOrder = query5.getInt(2);
                        range.maxOrder = query5.getInt(3);
                        arrayList.add(range);
                    }
                    query5.moveToNext();
                }
                query5.close();
            }
            // No more groups are used than there are free slots.
            int size2 = arrayList.size();
            if (i3 < size2) {
                size2 = i3;
            }
            // share the remaining slots between the groups
            ArrayList<Integer> arrayList2 = new ArrayList<>();
            int i7 = i3;
            for (int z = 0; z < size2; z++) {
                int remaining = ListOps.append(1, i7, -1, arrayList2);
                i7 = remaining;
            }
            // Slots left over after the first pass go out one per group in turn until none remain.
            if (i7 > 0) {
                for (int z2 = 0; z2 < i3 && i7 > 0; z2++) {
                    for (int i9 = 0; i9 < arrayList2.size(); i9++) {
                        if (i7 > 0) {
                            arrayList2.set(i9, arrayList2.get(i9) + 1);
                            i7--;
                        } else {
                            i9 = size2;
                        }
                    }
                }
            }
            // cap each share at the group's size and hand the excess to groups with room
            int i10 = 0;
            int i11 = 0;
            while (i11 < arrayList2.size()) {
                // A share larger than its group is cut to the group's size, e.g. a share of 4 in a
                // group of 3 becomes 3 and adds 1 to the excess.
                if (arrayList2.get(i11) > arrayList.get(i11).count) {
                    i10 = (arrayList2.get(i11) + i10) - arrayList.get(i11).count;
                    arrayList2.set(i11, arrayList.get(i11).count);
                }
                i11++;
            }
            int i13 = i10;
            // The excess is handed out one slot per group per round, only to groups below their
            // size, for at most size2 rounds; whatever no group can take is dropped.
            if (i13 > 0) {
                for (int i14 = 0; i14 < size2; i14++) {
                    for (int i15 = 0; i15 < arrayList2.size(); i15++) {
                        if (i13 > 0) {
                            if (arrayList2.get(i15) + 1 <= arrayList.get(i15).count) {
                                arrayList2.set(i15, arrayList2.get(i15) + 1);
                                i13--;
                            }
                        }
                    }
                    if (i13 == 0) break;
                }
            }
            int i18 = 0;
            while (i18 < arrayList2.size()) {
                int anInt4 = arrayList2.get(i18);
                int i19 = arrayList.get(i18).mediaId;
                SharedPreferences prefs = AppPreferences.getPreferences(context);
                // The last order id used for this group is read back, or -1 when none was saved or
                // there are no preferences.
                int i21 = prefs != null ? prefs.getInt("except_order_id_" + i19, -1) : -1;
                int i22 = arrayList.get(i18).minOrder;
                int i23 = arrayList.get(i18).maxOrder + 1;
                // continue after the last order id used for this group, else start from its first one
                if (i21 == -1 || i21 >= i23) {
                    i21 = i22;
                } else {
                    i21++;
                }
                // Example: order ids 1 to 5 (i23 is 6), saved id 4 and a share of 3 give a start
                // of 5; the range is capped at 6, so it lists 5, and the 2 still missing wrap
                // around to 1 and 2.
                int i24 = anInt4 + i21;
                int i25 = i24 > i23 ? i23 : i24;
                String str4 = "";
                int i26 = 0;
                int i28 = anInt4;
                for (int i29 = i21; i29 < i25; i29++) {
                    // A separator is added only while ids remain in the share, so the list never
                    // ends with a comma.
                    str4 = QueueIdNames.append(i29, str4);
                    if (--i28 > 0) {
                        str4 = str4 + ", ";
                    }
                    i26 = i29;
                }
                // wrap around to the group's first order ids for what is still missing
                if (i28 > 0) {
                    int i30 = i22 + i28;
                    for (int i31 = i22; i31 < i30; i31++) {
                        str4 = QueueIdNames.append(i31, str4);
                        if (--i28 > 0) {
                            str4 = str4 + ", ";
                        }
                        i26 = i31;
                    }
                }
                // Fetches the group's type 16 words with those order ids, with their
                // representation and translation info, one row per media id.
                Cursor query6 = instance2.query("Select a.MediaID, a.InfoS1, b.WordRep, a.InfoS3, c.Info, a.ParentMediaID, a.OrderID from (Select MediaID, InfoS1, InfoS3, ParentMediaID, OrderID from Media Where ParentMediaID = " + arrayList.get(i18).mediaId + " and TypeID = 16 and orderID in (" + str4 + ")) as a Join WordParameters as b on a.MediaID = b.WordID Left Join MediaTranslations as c on c.MediaID = a.MediaID Group by a.MediaID Order by OrderID");
                if (query6 != null && query6.getCount() > 0) {
                    query6.moveToFirst();
                    while (!query6.isAfterLast()) {
                        query6.getInt(0);
                        int anInt5 = query6.getInt(0);
                        boolean z3 = false;
                        // Words already collected, such as the exception words, are skipped by
                        // media id.
                        if (magnificationBounds.size() > 0) {
                            int z4 = 0;
                            while (true) {
                                if (z4 < magnificationBounds.size()) {
                                    if (magnificationBounds.get(z4).mediaId == anInt5) {
                                        z3 = true;
                                        break;
                                    }
                                    z4++;
                                } else break;
                            }
                        }
                        if (!z3) {
                            String string10 = query6.getString(2);
                            String h4 = ThemeColors.hex(context, 1);
                            String h5 = ThemeColors.hex(context, 2);
                            String h6 = ThemeColors.hex(context, 3);
                            string10 = string10.replace("#00AFF0", h4).replace("#363636", h5).replace("#868686", h6);
                            int anInt6 = query6.getInt(0);
                            String string11 = query6.getString(1);
                            String string12 = query6.getString(3);
                            String info = ContentUtils.getInfo(context, query6.getInt(0));
                            // Group words get category -1, unlike exception words, which take the
                            // first item's category.
                            magnificationBounds.add(new LearningWord(anInt6, -1, string11, string10, string12, info));
                        }
                        query6.moveToNext();
                    }
                    // The last order id listed is saved only when the query returned rows, so the
                    // next run carries on after it.
                    int i32 = arrayList.get(i18).mediaId;
                    SharedPreferences prefs2 = AppPreferences.getPreferences(context);
                    if (prefs2 != null) {
                        SharedPreferences.Editor edit = prefs2.edit();
                        if (edit != null) {
                            edit.putInt("except_order_id_" + i32, i26);
                            edit.apply();
                        }
                    }
                    query6.close();
                }
                Objects.toString(arrayList2.get(i18));
                int i33 = arrayList.get(i18).mediaId;
                i18++;
            }
            // All extra words go out together in one type 120 message with an empty name.
            Message message2 = new Message();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("LearningItem", new LearningMessage("", 120, null, null, magnificationBounds));
            message2.setData(bundle2);
            handler.sendMessage(message2);
        }
        return null;
    }

    /**
     * Nothing happens here; results reach the UI only through the handler messages.
     */
    public final void onPostExecute(Object obj) {
        Void nothing = (Void) obj;
    }
}
