-- The translations of the phrases into one language (Phrases_<language id>), attached to the
-- phrases database under that name.
CREATE TABLE PhraseTranslations (
    PhraseID INTEGER NOT NULL,
    LanguageTranslation TEXT,
    -- the phrase in Latin letters for a course in another script (read by the phrases games)
    Transliteration TEXT,
    -- the language (the same for every row) and the phrase with a space between its words, as
    -- the translate-the-phrase game reads them
    LanguageID INTEGER NOT NULL DEFAULT 0,
    PhraseSpace TEXT
);
