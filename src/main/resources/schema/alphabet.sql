-- The alphabet content database (AlphabetDatabase, FEL_Alphabet_Android_<version>).
-- Topics are rows of TypeID 5 (letters, InfoN1 1) or 7 (rules, InfoN1 2) with ParentMediaID 0.
-- A letters topic holds its letters (TypeID 9), a rules topic its rules (TypeID 7), whose texts
-- are in the row that InfoN2 names.
CREATE TABLE Media (
    MediaID INTEGER PRIMARY KEY,
    LanguageID INTEGER NOT NULL,
    TypeID INTEGER NOT NULL,
    ParentMediaID INTEGER NOT NULL DEFAULT 0,
    OrderID INTEGER NOT NULL DEFAULT 0,
    InfoS1 TEXT,
    InfoS2 TEXT,
    InfoS3 TEXT,
    InfoS4 TEXT,
    InfoS5 TEXT,
    InfoS6 TEXT,
    InfoN1 INTEGER,
    InfoN2 INTEGER
);

-- A word's (TypeID 14 or 16) written forms: WordRep the word with its marked letters (HTML), simpol
-- the mark as five comma-separated fields (kind, length, start, two more; "e" an empty field, a
-- start of "e" no mark).
CREATE TABLE WordParameters (
    WordID INTEGER PRIMARY KEY,
    Word TEXT,
    WordRep TEXT,
    simpol TEXT
);

-- A media item's translation (Info) in a language.
CREATE TABLE MediaTranslations (
    MediaID INTEGER NOT NULL,
    LanguageID INTEGER NOT NULL,
    Info TEXT
);
