-- The current user's progress database (ProgressDatabase). A session writes the share of its
-- subtopic's items that are known, and the share still being learned (each 0 to 1).
CREATE TABLE dashboardProgress (
    languageID INTEGER NOT NULL,
    appID INTEGER NOT NULL,
    topicID INTEGER NOT NULL,
    subtopicID INTEGER NOT NULL,
    known REAL NOT NULL DEFAULT 0,
    learning REAL NOT NULL DEFAULT 0,
    PRIMARY KEY (languageID, appID, topicID, subtopicID)
);
-- Each answer given in a words or phrases game (AppUtils.saveGameAnswer): 1 right at once, 2 right
-- with help, 0 wrong; time in ms.
CREATE TABLE gameAnswers (
    languageID INTEGER NOT NULL,
    appID INTEGER NOT NULL,
    gameID INTEGER NOT NULL,
    topicID INTEGER NOT NULL,
    levelID INTEGER NOT NULL,
    wordID INTEGER NOT NULL,
    answer INTEGER NOT NULL,
    time INTEGER NOT NULL
);
-- The share of each app (appID) of each course that is done, as the cloud keeps it ("is/cp",
-- CloudSyncManager.uploadCourseProgress): progress 0 to 1, the day it was last played
-- (lastUpdate) and the cloud's edit time (ed).
CREATE TABLE totalProgress (
    languageID INTEGER NOT NULL,
    appID INTEGER NOT NULL,
    progress REAL NOT NULL DEFAULT 0,
    lastUpdate INTEGER NOT NULL DEFAULT 0,
    ed INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (languageID, appID)
);
-- The levels done in each app of each course.
CREATE TABLE levelProgress (
    languageID INTEGER NOT NULL,
    appID INTEGER NOT NULL,
    levelID INTEGER NOT NULL,
    progress REAL NOT NULL DEFAULT 0
);
