-- The current user's database (DatabaseOpener): the state of each level of each app (1 alphabet,
-- 2 words, 3 phrases) of each course; State 2 is an open level.
CREATE TABLE LevelsState (
    LanguageID INTEGER NOT NULL,
    AppID INTEGER NOT NULL,
    GroupID INTEGER NOT NULL DEFAULT 0,
    LevelID INTEGER NOT NULL,
    State INTEGER NOT NULL
);
-- The exceptions of each rules subtopic that the user answered wrong; the next rules session of
-- the subtopic brings them back.
CREATE TABLE alphabetWrongExceptions (
    ExcWordID INTEGER NOT NULL,
    ExcSubtopicID INTEGER NOT NULL
);
