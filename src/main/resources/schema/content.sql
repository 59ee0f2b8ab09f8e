-- The words and the phrases content databases (WordsDatabase, FEL_Words_Android, and
-- PhrasesDatabase, FEL_Phrases_Android). A group is the words or phrases of one subtopic of a
-- topic in one level; Category lists the levels of each course.
CREATE TABLE Topics (
    TopicID INTEGER PRIMARY KEY,
    OrderID INTEGER NOT NULL DEFAULT 0,
    Adult INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE TopicTranslations (
    TopicID INTEGER NOT NULL,
    LanguageID INTEGER NOT NULL,
    LanguageTranslation TEXT
);
CREATE TABLE Subtopics (
    SubtopicID INTEGER PRIMARY KEY,
    OrderID INTEGER NOT NULL DEFAULT 0,
    Adult INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE SubtopicTranslations (
    SubtopicID INTEGER NOT NULL,
    LanguageID INTEGER NOT NULL,
    LanguageTranslation TEXT
);
CREATE TABLE Category (
    LevelID INTEGER NOT NULL,
    LanguageID INTEGER NOT NULL
);
CREATE TABLE Groups (
    GroupID INTEGER PRIMARY KEY,
    TopicID INTEGER NOT NULL,
    SubtopicID INTEGER NOT NULL,
    LevelID INTEGER NOT NULL
);
CREATE TABLE GroupRelations (
    GroupID INTEGER NOT NULL,
    PresentationID INTEGER NOT NULL
);
CREATE TABLE Presentations (
    PresentationID INTEGER PRIMARY KEY,
    -- the word of the words database, the phrase of the phrases database
    WordID INTEGER,
    PhraseID INTEGER
);
