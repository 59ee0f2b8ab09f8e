-- The translations of the phrases into one language (Phrases_<language id>), attached to the
-- phrases database under that name.
CREATE TABLE PhraseTranslations (
    PhraseID INTEGER NOT NULL,
    LanguageTranslation TEXT,
    -- the phrase in Latin letters for a course in another script (read by the phrases games)
    Transliteration TEXT
);
