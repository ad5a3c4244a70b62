-- Sample content for the es locale (Spanish speakers learning English). Made-up data.
-- Served by stubs/server/WordsServer.java as databases/es/database.sqlite3, built from this text
-- with the sqlite3 command-line tool. Schema: the one AppDatabase_Impl creates (version 8), as in
-- src/main/sql/database.sql. Categories are lessons with categoryId -1 (1 is the user's own words).
-- Lesson 205's words (ids 101-108) lie where the choice trainings draw their answer variants (ids within 25 of 100).
PRAGMA user_version = 8;
BEGIN TRANSACTION;
CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `count` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `examples` TEXT, `added` INTEGER NOT NULL, `complexity` INTEGER, `logo` TEXT, `categoryId` INTEGER, `timeAdded` INTEGER NOT NULL, `isAudioLoaded` INTEGER, `isOwn` INTEGER);
CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `translation` TEXT NOT NULL, `transcription` TEXT NOT NULL, `examples` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `nextUpdateTime` INTEGER NOT NULL, `currentStatus` INTEGER NOT NULL, `isEdited` INTEGER);
CREATE TABLE IF NOT EXISTS `UserProgress` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `countOfRepeats` INTEGER NOT NULL, `countOfLearnedWords` INTEGER NOT NULL, `countOfNewWords` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `lessonsAndWords` (`lessonId` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `translateId` INTEGER NOT NULL, PRIMARY KEY(`lessonId`, `wordId`), FOREIGN KEY(`lessonId`) REFERENCES `lessons`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`wordId`) REFERENCES `words`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49a560d15abb14e9111399aba6348531');
INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (1,'Mis palabras',0,0,NULL,0,NULL,NULL,-1,1608076800000,0,0);
INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (10,'Lo básico',0,0,NULL,0,NULL,NULL,-1,1608076800000,0,0);
INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (20,'Viajes',0,0,NULL,0,NULL,NULL,-1,1608076800000,0,0);
INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (201,'Saludos',4,0,NULL,1,1,NULL,10,1608076800000,0,0);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (1,'hello','[{"id": 1, "translate": "hola"}]','[həˈləʊ]','[{"example": "Hello, Maria!", "translation": "¡Hola, María!"}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (201,1,1);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (2,'goodbye','[{"id": 2, "translate": "adiós"}]','[ˌɡʊdˈbaɪ]','[{"example": "Goodbye, see you soon.", "translation": "Adiós, hasta pronto."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (201,2,2);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (3,'please','[{"id": 3, "translate": "por favor"}]','[pliːz]','[{"example": "Please help me.", "translation": "Por favor, ayúdame."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (201,3,3);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (4,'thanks','[{"id": 4, "translate": "gracias"}]','[θæŋks]','[{"example": "Thanks a lot.", "translation": "Muchas gracias."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (201,4,4);
INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (202,'Colores',3,0,NULL,0,1,NULL,10,1608076800000,0,0);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (5,'red','[{"id": 5, "translate": "rojo"}]','[red]','[{"example": "The car is red.", "translation": "El coche es rojo."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (202,5,5);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (6,'blue','[{"id": 6, "translate": "azul"}]','[bluː]','[{"example": "The sky is blue.", "translation": "El cielo es azul."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (202,6,6);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (7,'green','[{"id": 7, "translate": "verde"}]','[ɡriːn]','[{"example": "Green grass.", "translation": "Hierba verde."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (202,7,7);
INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (203,'En el hotel',4,0,NULL,0,2,NULL,20,1608076800000,0,0);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (8,'room','[{"id": 8, "translate": "habitación"}]','[ruːm]','[{"example": "My room is small.", "translation": "Mi habitación es pequeña."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (203,8,8);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (9,'key','[{"id": 9, "translate": "llave"}]','[kiː]','[{"example": "Here is your key.", "translation": "Aquí tiene su llave."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (203,9,9);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (10,'bed','[{"id": 10, "translate": "cama"}]','[bed]','[{"example": "The bed is big.", "translation": "La cama es grande."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (203,10,10);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (11,'towel','[{"id": 11, "translate": "toalla"}]','[ˈtaʊəl]','[{"example": "I need a towel.", "translation": "Necesito una toalla."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (203,11,11);
INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (205,'De compras',8,0,NULL,0,1,NULL,20,1608076800000,0,0);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (101,'shop','[{"id": 101, "translate": "tienda"}]','[ʃɒp]','[{"example": "The shop opens at nine.", "translation": "La tienda abre a las nueve."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,101,101);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (102,'price','[{"id": 102, "translate": "precio"}]','[praɪs]','[{"example": "The price is too high.", "translation": "El precio es muy alto."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,102,102);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (103,'money','[{"id": 103, "translate": "dinero"}]','[ˈmʌni]','[{"example": "I have no money.", "translation": "No tengo dinero."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,103,103);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (104,'cash','[{"id": 104, "translate": "efectivo"}]','[kæʃ]','[{"example": "Do you pay in cash?", "translation": "¿Paga en efectivo?"}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,104,104);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (105,'receipt','[{"id": 105, "translate": "recibo"}]','[rɪˈsiːt]','[{"example": "Keep the receipt.", "translation": "Guarde el recibo."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,105,105);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (106,'bag','[{"id": 106, "translate": "bolsa"}]','[bæɡ]','[{"example": "Her bag is red.", "translation": "Su bolsa es roja."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,106,106);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (107,'sale','[{"id": 107, "translate": "rebajas"}]','[seɪl]','[{"example": "The sale starts today.", "translation": "Las rebajas empiezan hoy."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,107,107);
INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (108,'market','[{"id": 108, "translate": "mercado"}]','[ˈmɑːkɪt]','[{"example": "We buy fruit at the market.", "translation": "Compramos fruta en el mercado."}]',0,0,0,1,0,0,0,0);
INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (205,108,108);
COMMIT;
