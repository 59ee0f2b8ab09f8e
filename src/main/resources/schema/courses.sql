-- The courses database (CoursesDatabaseHelper, Courses.db), which the app downloads.
-- LanguageDescriptors: per app (AppID) and language, descriptor rows; DescriptorID 2 lists the
-- languages offered, in ParamID1 order; DescriptorID 1 holds levels in ParamID1 and ParamID2.
-- LanguageTranslations: the title of language LanguageIDFrom in language LanguageIdTo.
CREATE TABLE LanguageDescriptors (
    LanguageID INTEGER NOT NULL,
    AppID INTEGER NOT NULL,
    DescriptorID INTEGER NOT NULL,
    ParamID1 INTEGER,
    ParamID2 INTEGER
);
CREATE TABLE LanguageTranslations (
    LanguageIDFrom INTEGER NOT NULL,
    LanguageIdTo INTEGER NOT NULL,
    LanguageTitle TEXT
);
