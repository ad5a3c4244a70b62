/*
 * Backs a screen that creates or edits a word: it searches saved words as the user types, loads a
 * word to edit, and saves the form, reporting each outcome through events. loadLesson must run
 * first, because it records lessonId and wordId, which saveWord reads, and it subscribes the
 * suggestion pipeline to querySubject, which drops queries sent before that subscription exists. A
 * non-null wordId means editing, so the word is loaded into currentWord and saving updates it. A
 * null wordId saves a new word into the lesson and raises the lesson's count.
 */
package unnamed

import com.torroro.words.domain.model.word.ExampleEntry
import com.torroro.words.domain.model.word.ProgressStatus
import com.torroro.words.domain.model.word.Translate
import com.torroro.words.domain.model.word.Word
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date

public class WordCreationViewModel(wordDao: WordDao, lessonDao: LessonDao, billingManager: BillingManager) : SubscriptionPresenter() {
   private final val wordDao: WordDao
   private final val lessonDao: LessonDao
   private final val billingManager: BillingManager
   public final val events: EventLiveData<Any>
   private final val querySubject: PublishSubject<String>
   private final var lessonId: Int = 0
   private final var wordId: Int? = null
   private final var currentWord: Word? = null

   init {
      this.wordDao = wordDao;
      this.lessonDao = lessonDao;
      this.billingManager = billingManager;
      this.events = EventLiveData();
      this.querySubject = PublishSubject.create<String>();
   }

   // What WordCreationFragment calls: the events it observes, and its hand-offs to the members
   // below.
   public val state: EventLiveData<Any>
      get() = events

   public fun loadData(lessonId: Int, wordId: Int?) {
      loadLesson(lessonId, wordId)
   }

   public fun onNameChanged(name: String) {
      submitQuery(name)
   }

   // A picked suggestion fills the form; saving it makes a new word of this lesson.
   public fun onSuggestionSelected(word: Word) {
      showWord(word)
   }

   public fun createWord(word: String, translates: ArrayList<Translate>, transcription: String, examples: ArrayList<ExampleEntry>) {
      saveWord(word, translates, transcription, examples)
   }

   public fun submitQuery(query: String) {
      // Only queries of three or more characters search, so "cat" goes on while "ca" closes the
      // suggestion list.
      if (query.length > 2) {
         this.querySubject.onNext(query);
      } else {
         this.events.value = DismissSuggestionsEvent;
      }

   }

   public fun saveWord(wordName: String, translate: ArrayList<Translate>, transcription: String, examples: ArrayList<ExampleEntry>) {
      val loadedWord: Word? = this.currentWord;
      // In edit mode nothing is saved until the loaded word is in currentWord, since the update is
      // built from that word's id and fields.
      if (this.wordId != null && loadedWord == null) {
         return;
      }
      // copy keeps the loaded word's id, so updateWord changes that same word, and the change is
      // flagged with isEdited.
      val word: Word = if (loadedWord == null) this.createNewWord(wordName, translate, transcription, examples) else loadedWord.copy(
         name = wordName, translate = translate, transcription = transcription, examples = examples, isEdited = true
      );
      // The action reads wordId and currentWord when it runs, not when saveWord was called.
      val completable: Completable = Completable.fromAction {
         if (wordId == null) {
            val existingWord: Word? = currentWord;
            if (existingWord != null) {
               wordDao.setWordsFavoriteTransaction(listOf(existingWord.id), true, {});
            }

            wordDao.replaceWordsInLessonTransaction(lessonId, listOf(word)) {
               lessonDao.incrementCount(lessonId, 1);
            };
         } else {
            wordDao.updateWord(word);
         }

      };
      this.subscribeCompletable(completable, object : DisposableObserver2<Boolean>() {
         override fun onStart() {
         }

         override fun onComplete() {
            // Only a successful save closes the screen; errors are dropped and the user stays on
            // the form.
            events.value = FinishScreenEvent;
         }

         override fun onError(e: Throwable) {
         }
      });
   }

   public fun showWord(word: Word) {
      this.events.value = EditWordEvent(word);
   }

   public fun createNewWord(name: String, translate: ArrayList<Translate>, transcription: String, examples: ArrayList<ExampleEntry>): Word {
      val status: ProgressStatus = ProgressStatus.NOW;
      val date: Date = Date();
      val edited: Boolean = false;
      return Word(0, name, translate, transcription, examples, false, false, false, true,
         nextUpdateTime = date, currentStatus = status, isEdited = edited);
   }

   public fun loadLesson(lessonId: Int, wordId: Int?) {
      this.lessonId = lessonId;
      this.wordId = wordId;
      // switchMap restarts the search whenever the pro status changes, and the new inner stream
      // sees only queries sent afterwards, so text already typed is not searched again until it
      // changes. distinctUntilChanged skips a query equal to the one just before it.
      val suggestions: Observable<List<Word>> = this.billingManager.observeProStatus().switchMap { isPro: Boolean ->
         querySubject.distinctUntilChanged().observeOn(Schedulers.io()).map { query: String ->
            val words: Collection<Word>;
            if (isPro) {
               words = wordDao.findWordsByName(query);
            } else {
               // Without the pro version only single-word entries are suggested.
               words = wordDao.findWordsByName(query).filter { it.name.split(" ").size == 1 };
            }

            // At most 30 suggestions are emitted, counted after the non-pro filter, so a non-pro
            // user can still get 30 single-word matches.
            words.take(30)
         }
      };
      this.subscribeObservableDetached(suggestions, object : DisposableObserver2<List<Word>>() {
         override fun onStart() {
         }

         override fun onComplete() {
         }

         override fun onError(e: Throwable) {
         }

         override fun onNext(t: List<Word>) {
            ObjectUtils.emit(events, RenderSuggestions(t));
         }
      });
      if (wordId != null) {
         // If no word has this id, first() fails and the empty onError drops the error, so
         // currentWord stays null and saveWord returns without saving.
         val singleWord: Single<Word> = this.wordDao.observeWordsByIds(listOf(wordId)).map { it.first() };
         this.subscribeSingle(singleWord, object : ResultSingleObserver<Word>() {
            override fun onStart() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSuccess(t: Word) {
               currentWord = t;
               events.value = WordLoadedEvent(t);
            }
         });
      }

   }
}
