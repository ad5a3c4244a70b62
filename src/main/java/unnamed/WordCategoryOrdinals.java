package unnamed;

public final class WordCategoryOrdinals {
   /**
    * Maps each WordCategory ordinal to a switch case number starting at 1. Any category not listed
    * stays 0.
    */
   public static final int[] $SwitchMap$unnamed$WordCategory = new int[WordCategory.values().length];

   static {
      $SwitchMap$unnamed$WordCategory[WordCategory.NEW_WORDS.ordinal()] = 1;
      $SwitchMap$unnamed$WordCategory[WordCategory.COMPLETED_WORDS.ordinal()] = 2;
      $SwitchMap$unnamed$WordCategory[WordCategory.REPEATED_WORDS.ordinal()] = 3;
      $SwitchMap$unnamed$WordCategory[WordCategory.NEW_REFUSED_WORDS.ordinal()] = 4;
   }
}
