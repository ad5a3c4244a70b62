/*
 * Two static helpers store a TranslateHelper and a TextToSpeechHelper in the corresponding fields
 * of a given BaseTrainFragment, without any checks.
 */
package unnamed;

 public final   class RoutineFieldSetters{
     public static void setDescriptor( BaseTrainFragment instance, TranslateHelper translateHelper){
        instance.networdServicesTranslateHelper = translateHelper;
    }
     public static void setLocale( BaseTrainFragment instance,  TextToSpeechHelper textToSpeech){
        instance.textToSpeech = textToSpeech;
    }
}
