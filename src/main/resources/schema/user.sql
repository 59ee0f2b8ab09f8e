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
-- The tables of the user's data that the cloud sync reads and writes, and that moving the guest's
-- data to a signed-in user copies (CloudSyncManager.mergeLocalDatabases).
-- Progress of each word (progressWords, app 2) and phrase (progressPhrases, app 3) of a course:
-- the games played, answered best and last (one bit per game, AppUtils.gameBit), the review
-- cycle (activityState, activityCycle, activityCorrectAnswerDate, activityExpiration), whether it
-- is known (isKnow, knowEd) and the day it was learned. timestamp holds the bits of the changes
-- not yet uploaded (the games' bits and 410, 411, 412).
CREATE TABLE progressWords (
    p_WP_ID INTEGER NOT NULL,
    languageID INTEGER NOT NULL,
    gamesPlayedStatus INTEGER NOT NULL DEFAULT 0,
    gamesBestAnswerStatus INTEGER NOT NULL DEFAULT 0,
    gamesLastAnswerStatus INTEGER NOT NULL DEFAULT 0,
    activityState INTEGER NOT NULL DEFAULT 0,
    activityCycle INTEGER NOT NULL DEFAULT 0,
    timestamp INTEGER NOT NULL DEFAULT 0,
    activityCorrectAnswerDate INTEGER NOT NULL DEFAULT 0,
    activityExpiration INTEGER NOT NULL DEFAULT 0,
    isKnow INTEGER NOT NULL DEFAULT 0,
    knowEd INTEGER NOT NULL DEFAULT 0,
    learnedDay INTEGER NOT NULL DEFAULT 0,
    edited INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (p_WP_ID, languageID)
);
CREATE TABLE progressPhrases (
    p_WP_ID INTEGER NOT NULL,
    languageID INTEGER NOT NULL,
    gamesPlayedStatus INTEGER NOT NULL DEFAULT 0,
    gamesBestAnswerStatus INTEGER NOT NULL DEFAULT 0,
    gamesLastAnswerStatus INTEGER NOT NULL DEFAULT 0,
    activityState INTEGER NOT NULL DEFAULT 0,
    activityCycle INTEGER NOT NULL DEFAULT 0,
    timestamp INTEGER NOT NULL DEFAULT 0,
    activityCorrectAnswerDate INTEGER NOT NULL DEFAULT 0,
    activityExpiration INTEGER NOT NULL DEFAULT 0,
    isKnow INTEGER NOT NULL DEFAULT 0,
    knowEd INTEGER NOT NULL DEFAULT 0,
    learnedDay INTEGER NOT NULL DEFAULT 0,
    edited INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (p_WP_ID, languageID)
);
-- Bees earned in each app of each course.
CREATE TABLE earnings (
    courseID INTEGER NOT NULL,
    appID INTEGER NOT NULL,
    bees INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (courseID, appID)
);
-- Hints of each pack (1 easy, 2 smart) that the user holds.
CREATE TABLE hints (
    packID INTEGER NOT NULL PRIMARY KEY,
    count INTEGER NOT NULL DEFAULT 0
);
-- The courses the user took up, and the app's notifications, the alphabet's words and progress.
CREATE TABLE Courses (
    LanguageID INTEGER NOT NULL PRIMARY KEY,
    status INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE Notifications (
    notificationID INTEGER NOT NULL,
    courseID INTEGER NOT NULL,
    shown INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE alphabetWordsState (
    wordID INTEGER NOT NULL,
    courseID INTEGER NOT NULL,
    state INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE progressAbc (
    letterID INTEGER NOT NULL,
    courseID INTEGER NOT NULL,
    progress REAL NOT NULL DEFAULT 0
);
-- The phrase courses of an earlier version of the app that the transfer screen (SyncFragment)
-- moves to this one: status 0 waiting, 1 moving, 2 left out, 3 moved.
CREATE TABLE OldPhrases (
    courseID INTEGER NOT NULL PRIMARY KEY,
    status INTEGER NOT NULL DEFAULT 0
);
