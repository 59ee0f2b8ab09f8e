-- The translations of the words into one language (Words_<language id>), attached to the
-- words database under that name.
CREATE TABLE WordTranslations (
    WordID INTEGER NOT NULL,
    LanguageTranslation TEXT,
    -- the words games read these: the language (the same for every row), the article written
    -- before the word ("der ", "l'") and the word in Latin letters for a course in another script
    LanguageID INTEGER NOT NULL DEFAULT 0,
    Prefix TEXT,
    Transliteration TEXT
);
