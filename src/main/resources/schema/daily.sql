-- The current user's daily challenge database (DatabaseHelper, D_<user database>): the challenge
-- progress of each user and course, and the word of each challenge day of each course.
CREATE TABLE progress (
    userID TEXT NOT NULL,
    courseID INTEGER NOT NULL,
    played INTEGER NOT NULL DEFAULT 0,
    guessed INTEGER NOT NULL DEFAULT 0,
    inRow INTEGER NOT NULL DEFAULT 0,
    try1 INTEGER NOT NULL DEFAULT 0,
    try2 INTEGER NOT NULL DEFAULT 0,
    try3 INTEGER NOT NULL DEFAULT 0,
    try4 INTEGER NOT NULL DEFAULT 0,
    try5 INTEGER NOT NULL DEFAULT 0,
    try6 INTEGER NOT NULL DEFAULT 0,
    lastDay INTEGER NOT NULL DEFAULT 0,
    lastWordID INTEGER NOT NULL DEFAULT 0,
    lastTries TEXT,
    sync INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (userID, courseID)
);
CREATE TABLE words (
    courseID INTEGER NOT NULL,
    challengeID INTEGER NOT NULL,
    day INTEGER NOT NULL,
    wordID INTEGER NOT NULL
);
-- The learning time and xp of each day, with whether the cloud has it (sync 1), the streak
-- shields held and the days a shield kept the streak.
CREATE TABLE yearDuration (
    year INTEGER NOT NULL,
    day INTEGER NOT NULL,
    duration INTEGER NOT NULL DEFAULT 0,
    xp INTEGER NOT NULL DEFAULT 0,
    sync INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE shields (
    count INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE streakShield (
    day INTEGER NOT NULL PRIMARY KEY
);
