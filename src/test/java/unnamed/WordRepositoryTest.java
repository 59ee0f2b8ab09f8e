/*
 * Writes three small SQLite files from the app's bundled schemas: the content database that links
 * topics, subtopics and levels to words, the course database with each word's text and article
 * prefix, and the user's language database with its meaning. Each test then asks a WordRepository
 * for app 2, language 80 and course 32, and checks words by subtopic, nearby words within the open
 * levels, and lookups by id. setUp drops the WordsDatabase singleton so the repository opens the
 * files just written, and tearDown closes it. writeWordsDb is also used by the vocabulary tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The words a words session and its games are made of, from a small words database made from the
 * schema that ships with the app: course 32, the user's language 80; topic 1 has subtopic 10
 * (words 101 to 104) and subtopic 11 (word 105) in level 1, topic 2 a word (106) of level 2.
 */
@RunWith(RobolectricTestRunner.class)
public class WordRepositoryTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        WordsDatabase.instance = null;
        writeWordsDb(context);
    }

    @After
    public void tearDown() {
        if (WordsDatabase.instance != null) {
            WordsDatabase.instance.close();
            WordsDatabase.instance = null;
        }
    }

    static void writeWordsDb(Context context) {
        SQLiteDatabase db = create(context, "FEL_Words_Android", "content");
        // Groups map subtopic 10 to group 1 and subtopic 11 to group 2, both in level 1 of topic
        // 1, and subtopic 20 of topic 2 to group 3 in level 2.
        db.execSQL("insert into Groups (GroupID, TopicID, SubtopicID, LevelID) values (1, 1, 10, 1), (2, 1, 11, 1), (3, 2, 20, 2)");
        // Each pair is a word id and its group.
        int[][] words = {{101, 1}, {102, 1}, {103, 1}, {104, 1}, {105, 2}, {106, 3}};
        for (int[] word : words) {
            // PresentationID is the same as WordID, so every word has exactly one presentation.
            db.execSQL("insert into Presentations (PresentationID, WordID) values (?, ?)", new Object[]{word[0], word[0]});
            db.execSQL("insert into GroupRelations (GroupID, PresentationID) values (?, ?)", new Object[]{word[1], word[0]});
        }
        db.close();
        SQLiteDatabase course = create(context, "Words_32", "words_translations");
        // An empty prefix means the word has no article; "si " keeps its trailing space, so title
        // text joins it to the word as "si kucing".
        String[][] texts = {{"101", "anjing", ""}, {"102", "kucing", "si "}, {"103", "rumah", ""}, {"104", "buku", "si "}, {"105", "meja", ""}, {"106", "kursi", ""}};
        for (String[] text : texts) {
            course.execSQL("insert into WordTranslations (WordID, LanguageTranslation, LanguageID, Prefix) values (?, ?, 32, ?)", new Object[]{text[0], text[1], text[2]});
        }
        course.close();
        SQLiteDatabase own = create(context, "Words_80", "words_translations");
        String[][] meanings = {{"101", "dog"}, {"102", "cat"}, {"103", "house"}, {"104", "book"}, {"105", "table"}, {"106", "chair"}};
        for (String[] meaning : meanings) {
            own.execSQL("insert into WordTranslations (WordID, LanguageTranslation, LanguageID) values (?, ?, 80)", new Object[]{meaning[0], meaning[1]});
        }
        own.close();
    }

    /**
     * The caller owns the returned open database and must close it; every statement of the named
     * schema is run on it first.
     */
    static SQLiteDatabase create(Context context, String name, String schema) {
        File file = context.getDatabasePath(name);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String statement : BaseDatabaseHelper.readSchema(schema)) {
            db.execSQL(statement);
        }
        return db;
    }

    private WordRepository repository() {
        return new WordRepository(context, 2, 80, 32);
    }

    @Test
    public void aSubtopicGivesItsWordsWithTheirMeaningsAndArticles() {
        // The last argument is the open levels, "1" here; subtopic 20 is in level 2, so asking for
        // it returns nothing.
        ArrayList<WordItem> words = repository().getSubtopicWords(1, 10, "1");
        assertEquals(4, words.size());
        WordItem cat = words.get(1);
        assertEquals(102, cat.wordId);
        assertEquals("kucing", cat.word);
        assertEquals("cat", cat.meaning);
        assertEquals("si ", cat.article);
        assertEquals("si kucing", AppUtils.getTitleText(cat));
        // Word 101's empty prefix comes back as a null article, not as an empty string.
        assertNull(words.get(0).article);
        assertEquals(10, cat.subcategoryId);
        assertEquals(1, cat.level);
        // a level that is not open gives nothing
        assertTrue(repository().getSubtopicWords(2, 20, "1").isEmpty());
    }

    @Test
    public void otherWordsComeFromTheSameSubtopicFirstAndOnlyFromOpenLevels() {
        WordItem dog = repository().getWord(101);
        // With a limit of 3, word 101 itself is left out and the three other words of subtopic 10
        // fill the result.
        ArrayList near = repository().getWords(1, 1, 10, 0, "1", dog.wordId, dog.groupId, dog.subgroupId, 3);
        HashSet<Integer> ids = new HashSet<>();
        for (Object word : near) {
            ids.add(((WordItem) word).id);
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(102, 103, 104)), ids);

        // With a limit of 10, only four words qualify: 102 to 104 first, then 105 from subtopic 11
        // at index 3. Word 106 is left out because level 2 is not open.
        ArrayList all = repository().getWords(1, 1, 10, 0, "1", dog.wordId, dog.groupId, dog.subgroupId, 10);
        assertEquals(4, all.size());
        assertEquals(105, ((WordItem) all.get(3)).id);
        for (Object word : all) {
            assertFalse(((WordItem) word).id == 101 || ((WordItem) word).id == 106);
        }
    }

    @Test
    public void wordsByIdsKeepTheirOrderAndLeaveOutUnknownOnes() {
        ArrayList<Integer> ids = new ArrayList<>(java.util.Arrays.asList(104, 999, 101));
        // Results follow the order of the requested ids, 104 before 101, and unknown id 999 is
        // dropped instead of giving a null entry.
        ArrayList words = repository().getWordsByIds(ids);
        assertEquals(2, words.size());
        assertEquals(104, ((WordItem) words.get(0)).id);
        assertEquals(101, ((WordItem) words.get(1)).id);
        assertNull(repository().getWord(999));
    }
}
