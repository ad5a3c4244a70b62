package com.torroro.words.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.torroro.words.data.model.CommandType;
import com.torroro.words.data.model.LastUpdateEntity;
import com.torroro.words.data.model.api.Payload;
import com.torroro.words.data.model.api.Status;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;
import server.WordsServer;

/** The app's WordsApi client against the in-process WordsServer on stubs/server/data. */
public class WordsServerTest {
    private WordsServer server;
    private WordsApi api;

    @Before
    public void setUp() throws Exception {
        server = new WordsServer(Paths.get("stubs/server/data"));
        int port = server.start(0);
        api = WordsApiClient.create("http://127.0.0.1:" + port + "/", new Gson());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void catalogUpdatesNewerThanVersion() throws Exception {
        Response<Payload<JsonElement>> r = api.executeCommand(1, CommandType.CATALOG_UPDATE, "es").execute();
        assertEquals(200, r.code());
        assertEquals(Status.OK, r.body().getStatus());
        JsonArray rows = r.body().getPayload().getAsJsonArray();
        assertEquals(1, rows.size());
        LastUpdateEntity row = new Gson().fromJson(rows.get(0), LastUpdateEntity.class);
        assertEquals("201", row.getId());
        assertEquals(4, row.getLastUpdate());
        assertEquals(CommandType.LESSON_UPDATE, row.getCommandType());
        assertEquals(4, api.executeCommand(0, CommandType.CATALOG_UPDATE, null).execute().body().getPayload().getAsJsonArray().size());
    }

    @Test
    public void lessonUpdatesOfOneLesson() throws Exception {
        Response<Payload<JsonElement>> r = api.executeCommand(0, CommandType.LESSON_UPDATE, "ru/101").execute();
        JsonArray rows = r.body().getPayload().getAsJsonArray();
        assertEquals(2, rows.size());
        assertEquals(4, rows.get(0).getAsJsonObject().get("id").getAsInt());
        assertNull(new Gson().fromJson(rows.get(0), com.torroro.words.data.model.UpdateWordMigration.class).getExamples());
        assertEquals(1, api.executeCommand(2, CommandType.LESSON_UPDATE, "ru/101").execute().body().getPayload().getAsJsonArray().size());
        assertEquals(0, api.executeCommand(4, CommandType.LESSON_UPDATE, null).execute().body().getPayload().getAsJsonArray().size());
    }

    @Test
    public void localeDatabaseAndWordSounds() throws Exception {
        java.nio.file.Path db = server.database("es");
        assertEquals("SQLite format 3", new String(java.nio.file.Files.readAllBytes(db), 0, 15, java.nio.charset.StandardCharsets.US_ASCII));
        assertNull(server.database("de"));
        assertEquals("towel", server.wordName("es", 11));
        assertNull(server.wordName("es", 12));
        byte[] wav = WordsServer.placeholderSound("towel");
        assertEquals("RIFF", new String(wav, 0, 4, java.nio.charset.StandardCharsets.US_ASCII));
    }
}
