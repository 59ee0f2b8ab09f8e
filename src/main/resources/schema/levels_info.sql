-- The levels of content of each language that the app has on the device (DatabaseManager,
-- levels_info.db): the alphabet's levels (available), and for words and phrases the levels with
-- translations in the language (translation_level) and with its sounds (audio_level). The
-- courses database's descriptors (LanguageDescriptors, DescriptorID 1) tell how many there are;
-- the difference is the levels the user can unlock (DialogCoordinator.getUnlockedLevelGap).
CREATE TABLE Alphabet_Levels_Info (
    language_id INTEGER PRIMARY KEY,
    available INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE Words_Levels_Info (
    language_id INTEGER PRIMARY KEY,
    translation_level INTEGER NOT NULL DEFAULT 0,
    audio_level INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE Phrases_Levels_Info (
    language_id INTEGER PRIMARY KEY,
    translation_level INTEGER NOT NULL DEFAULT 0,
    audio_level INTEGER NOT NULL DEFAULT 0
);
