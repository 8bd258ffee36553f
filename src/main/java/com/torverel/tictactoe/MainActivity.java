/*
 * Runs a tic-tac-toe screen on a nine-cell board, either one human playing X against the computer
 * playing O or two humans taking turns. Win and tie tallies, mode, layout style and difficulty are
 * kept in shared preferences, so they survive restarts. onCreate restores those values, wires the
 * cells and control buttons, then calls startNewGame, which resets the board, picks who opens and,
 * when the computer opens, posts its move after a short delay. Each cell tap goes through
 * ButtonClickListener, which places marks with setMove, reads Game's winner code and, once the
 * game ends, saves the tallies and starts the win highlight in animation. The difficulty, the
 * human's last cell and who opens reach Game through its static fields.
 */
package com.torverel.tictactoe;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preference file name and keys. clearScore spells out the same literal strings, so renaming a
     * key here also means changing them there.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String playerOneWin = "p1WinKey";
    public static final String ties = "tieKey";
    public static final String playerTwoWin = "p2WinKey";
    public static final String mode = "modeKey";
    public static final String layout = "layoutKey";
    public static final String difficulty = "difficultyKey";
    SharedPreferences sharedpreferences;
    /**
     * True selects the plain button drawable with bright green X marks; false selects button2 with
     * a radial gradient sized from the screen width, and dark green X marks.
     */
    private boolean mlayout = true;
    private int mPlayerOneCounter = 0;
    private int mTiesCounter = 0;
    private int mPlayerTwoCounter = 0;
    /**
     * Flips as each game starts, so the opener alternates between games. In one-player mode true
     * means the human opens; when the computer opens, the flag is set back to true only once its
     * delayed move has landed.
     */
    private boolean mPlayerOneFirst = true;
    private boolean mIsTwoPlayer = false;
    private boolean mIsPlayerOneTurn = true;
    /**
     * Flips at the end of each game and seeds mIsPlayerOneTurn in startNewGame, though the
     * two-player branch there then sets the turn from mPlayerOneFirst.
     */
    private boolean mFirstTurn = true;
    private boolean mGameOver = false;
    /**
     * True means two-player mode; the value is stored under the mode key. Both fields are static,
     * so they keep their values across activity recreation while the process lives, and onCreate
     * compares them to spot a mode change.
     */
    public static boolean mGameType = false;
    private static boolean mPreviousGameType = false;
    /**
     * True shows "Insane" and false shows "Normal"; the value is copied into Game.mDifficulty.
     */
    private boolean mGameDifficulty = false;


    private Button mBoardButtons[];
    private Button mNewGame;
    private Button mDifficulty;
    private TextView mPlayerOneCount;
    private TextView mPlayerTwoCount;
    private TextView mTiesCount;
    private TextView mPlayerOneText;
    private TextView mPlayerTwoText;
    private TextView mInfoTextView;
    private RadioButton mP1;
    private RadioButton mP2;



    private Game mGame;

    // Posts the computer's delayed first move and the win highlights, so a new game can cancel
    // those still pending.
    private final Handler mHandler = new Handler();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // layout() uses this width for the gradient radius, so it must be set before the first
        // layout() call below.
        screenWidth = size.x;

        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        // Each read falls back to the field's current value, so a first run starts with zero
        // tallies, one-player mode, the plain button layout and Normal difficulty.
        mGameType = sharedpreferences.getBoolean(mode, mGameType);
        mPlayerOneCounter = sharedpreferences.getInt(playerOneWin, mPlayerOneCounter);
        mPlayerTwoCounter = sharedpreferences.getInt(playerTwoWin, mPlayerTwoCounter);
        mTiesCounter = sharedpreferences.getInt(ties, mTiesCounter);
        mlayout = sharedpreferences.getBoolean(layout, mlayout);
        mGameDifficulty = sharedpreferences.getBoolean(difficulty, mGameDifficulty);




        // An index in this array is the location passed to Game.setMove and returned by
        // getComputerMove, so the order of the view ids must match Game's cell numbering.
        mBoardButtons = new Button[Game.getBoardSize()];
        mBoardButtons[0] = findViewById(R.id.one);
        mBoardButtons[1] = findViewById(R.id.two);
        mBoardButtons[2] = findViewById(R.id.three);
        mBoardButtons[3] = findViewById(R.id.four);
        mBoardButtons[4] = findViewById(R.id.five);
        mBoardButtons[5] = findViewById(R.id.six);
        mBoardButtons[6] = findViewById(R.id.seven);
        mBoardButtons[7] = findViewById(R.id.eight);
        mBoardButtons[8] = findViewById(R.id.nine);
        Game.mDifficulty = mGameDifficulty;

        // Needs mBoardButtons filled and screenWidth set, both done above.
        layout();




        mDifficulty = findViewById(R.id.bDifficulty);
        Button mClearScore = findViewById(R.id.clearScore);
        mNewGame = findViewById(R.id.new_game_activity);
        Button mLayout = findViewById(R.id.bLayout);

        mDifficulty.setOnClickListener(this);
        mClearScore.setOnClickListener(this);
        mNewGame.setOnClickListener(this);
        mLayout.setOnClickListener(this);

        if (mGameDifficulty){
            mDifficulty.setText("Insane");
        }else{
            mDifficulty.setText("Normal");
        }



        mInfoTextView = findViewById(R.id.information);
        mPlayerOneCount = findViewById(R.id.humanCount);
        mTiesCount = findViewById(R.id.tiesCount);
        mPlayerTwoCount = findViewById(R.id.androidCount);
        mPlayerOneText = findViewById(R.id.player_one);
        mPlayerTwoText = findViewById(R.id.player_two);

        mPlayerOneCount.setText(Integer.toString(mPlayerOneCounter));
        mTiesCount.setText(Integer.toString(mTiesCounter));
        mPlayerTwoCount.setText(Integer.toString(mPlayerTwoCounter));


        mGame = new Game();

        // Must come after the count views are found, because clearScore writes to them. Example:
        // in a fresh process mPreviousGameType is false, so a stored mode of true clears the
        // tallies that were just restored.
        if (mPreviousGameType != mGameType){
            mPreviousGameType = mGameType;
            clearScore();
        }

        mP1 = findViewById(R.id.rb1P);
        mP2 = findViewById(R.id.rb2P);

        // The buttons are set before the listener is attached below, so this does not start a game
        // or clear scores.
        if (mGameType) {
            mP1.setChecked(false);
            mP2.setChecked(true);
        } else {
            mP1.setChecked(true);
            mP2.setChecked(false);
        }

        RadioGroup mMode = findViewById(R.id.mode);
        mMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either choice sets the mode, clears the board, starts a game in that mode and
                // wipes the tallies. startNewGame also saves mGameType.
                switch (checkedId) {
                    case R.id.rb1P:
                        Log.d("DEBUG", "One Player Button Pressed");
                        mGameType = false;
                        mP1.setChecked(true);
                        mP2.setChecked(false);
                        mGame.clearBoard();
                        startNewGame(mGameType);
                        clearScore();
                        break;
                    case R.id.rb2P:
                        Log.d("DEBUG", "Two Player Button Pressed");
                        mGameType = true;
                        mP1.setChecked(false);
                        mP2.setChecked(true);
                        mGame.clearBoard();
                        startNewGame(mGameType);
                        mGame.clearBoard();
                        clearScore();
                        break;
                }

            }
        });

        startNewGame(mGameType);


    }

    @Override
    public void onClick(View view) {

        // New Game restarts in the mode currently being played, taken from mIsTwoPlayer.
        switch (view.getId()) {
            case R.id.new_game_activity:
                mGame.clearBoard();
                startNewGame(mIsTwoPlayer);
                break;
            case R.id.clearScore:
                clearScore();
                break;
            case R.id.bDifficulty:
                // Difficulty can only be toggled in the mode against the computer.
                if (!mIsTwoPlayer) {
                    mGameDifficulty = !mGameDifficulty;
                    Game.mDifficulty = mGameDifficulty;
                    if (mGameDifficulty) {
                        mDifficulty.setText("Insane");
                        Toast.makeText(getApplicationContext(), "Try not to lose!", Toast.LENGTH_LONG).show();
                    } else {
                        mDifficulty.setText("Normal");
                    }
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putBoolean(difficulty, mGameDifficulty);
                    editor.apply();
                    if (!mGameType) {
                        mGame.clearBoard();
                        startNewGame(mIsTwoPlayer);
                    }
                }
                break;
            case R.id.bLayout:
                // The new style is saved at once. A finished game is replaced by a fresh board
                // first. Mid-game the marks stay, and layout() recolours any X cells for the new
                // style.
                mlayout = (!mlayout);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putBoolean(layout, mlayout);
                editor.apply();
                if (mGameOver) {
                    mGame.clearBoard();
                    startNewGame(mGameType);
                }
                layout();
                break;




        }
    }

    /**
     * isTwoPlayer true means two humans alternate X and O; false means the human plays X against
     * the computer as O.
     */
    private void startNewGame(boolean isTwoPlayer) {

        Game.clearChange();

        // Nothing posted for the previous game may land on this one.
        mHandler.removeCallbacksAndMessages(null);
        mNewGame.setEnabled(true);

        layout();

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(mode, mGameType);
        editor.apply();

        mGame.clearMove();
        // The turn flag only matters in two-player mode, where the branch below sets it again.
        mIsPlayerOneTurn = mFirstTurn;
        mIsTwoPlayer = isTwoPlayer;
        mGameOver = false;

        // Each game attaches a fresh listener bound to that cell's index and re-enables every cell
        // that the previous game disabled.
        for (int i = 0; i < mBoardButtons.length; i++) {
            mBoardButtons[i].setText("");
            mBoardButtons[i].setEnabled(true);
            mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
        }

        if (!isTwoPlayer) {
            mPlayerOneText.setText("Human: ");
            mPlayerTwoText.setText("Android: ");
            // Trace: the first one-player game lets the human open and sets the flag to false. The
            // next game lets the computer open after 150 ms, and that move sets the flag back to
            // true.
            if (mPlayerOneFirst) {
                mInfoTextView.setText(R.string.first_human);
                mPlayerOneFirst = false;
                Game.aiFirst = false;
            } else {
                mInfoTextView.setText(R.string.turn_computer);
                Game.aiFirst = true;
                // New Game stays disabled until the delayed computer move lands, so a restart
                // cannot clear the board under a pending move, and the cells ignore taps till then.
                mNewGame.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Game.aiFirst was set to true just above, before this move is requested.
                        int move = mGame.getComputerMove();
                        setMove('O', move);
                        mPlayerOneFirst = true;
                        mInfoTextView.setText(R.string.turn_human);
                        mNewGame.setEnabled(true);
                    }
                }, 150);


            }
        } else {
            mPlayerOneText.setText("Player One: ");
            mPlayerTwoText.setText("Player Two: ");
            if (mPlayerOneFirst) {
                mIsPlayerOneTurn = true;
                mInfoTextView.setText(R.string.turn_player_one);
                mPlayerOneFirst = false;
            } else {
                mIsPlayerOneTurn = false;
                mInfoTextView.setText(R.string.turn_player_two);
                mPlayerOneFirst = true;
            }
        }
    }



    /**
     * Records the mark in Game and disables the cell, which is what later makes taps on it
     * ignored. X takes a green shade matching the layout style; O is always red.
     */
    private void setMove(char player, int location) {
        mGame.setMove(player, location);
        mBoardButtons[location].setEnabled(false);
        mBoardButtons[location].setText(String.valueOf(player));
        if (player == 'X') {

            if (!mlayout) {
                mBoardButtons[location].setTextColor(Color.parseColor("#006400"));
            } else {
                mBoardButtons[location].setTextColor(Color.GREEN);
            }
        } else {
            mBoardButtons[location].setTextColor(Color.RED);
        }
    }




    private class ButtonClickListener implements View.OnClickListener {
        int location;

        public ButtonClickListener(int location) {
            this.location = location;
        }

        @Override
        public void onClick(View v) {

            if (!mGameOver) {
                // setMove() disables a cell once it is played, so taps on filled cells are ignored
                // here, as are taps while New Game waits for the computer's first move.
                if (mBoardButtons[location].isEnabled() && mNewGame.isEnabled()) {

                    if (!mIsTwoPlayer) {

                        // In one-player mode a single tap plays the human's X and then, in the
                        // same call with no delay, the computer's O. The human's cell is handed to
                        // Game before the winner check and the computer's move.
                        setMove('X', location);
                        Game.humanCurrentPlayLocation = location;
                        int winner = mGame.checkForWinner();
                        // This code reads the winner codes as 0 for play on, 1 for a tie, 2 for an
                        // X win, and any other value as an O win.
                        if (winner == 0) {
                            mInfoTextView.setText(R.string.turn_computer);
                            int move = mGame.getComputerMove();
                            setMove('O', move);
                            winner = mGame.checkForWinner();

                        }
                        if (winner == 0) {
                            mInfoTextView.setText(R.string.turn_human);
                        } else if (winner == 1) {
                            mInfoTextView.setText(R.string.result_tie);
                            mTiesCounter++;
                            mTiesCount.setText(Integer.toString(mTiesCounter));
                            mGameOver = true;
                        } else if (winner == 2) {
                            mInfoTextView.setText(R.string.result_human_wins);
                            mPlayerOneCounter++;
                            mPlayerOneCount.setText(Integer.toString(mPlayerOneCounter));
                            animation();
                            mGameOver = true;
                        } else {
                            mInfoTextView.setText(R.string.result_android_wins);
                            mPlayerTwoCounter++;
                            mPlayerTwoCount.setText(Integer.toString(mPlayerTwoCounter));
                            animation();
                            mGameOver = true;
                        }



                    } else {


                        // The mark comes from the turn flag, which flips only while the game goes
                        // on, so the loser of the last move does not get the next turn in a
                        // finished game.
                        if (mIsPlayerOneTurn) {
                            setMove('X', location);
                        } else {
                            setMove('O', location);
                        }

                        int winner = mGame.checkForWinner();
                        if (winner == 0) {

                            if (mIsPlayerOneTurn) {
                                mInfoTextView.setText(R.string.turn_player_two);
                                mIsPlayerOneTurn = false;
                            } else {
                                mInfoTextView.setText(R.string.turn_player_one);
                                mIsPlayerOneTurn = true;
                            }

                            winner = mGame.checkForWinner();

                        }

                        if (winner == 1) {
                            mInfoTextView.setText(R.string.result_tie);
                            mTiesCounter++;
                            mTiesCount.setText(Integer.toString(mTiesCounter));
                            mGameOver = true;
                        } else if (winner == 2) {
                            mInfoTextView.setText(R.string.result_1p_wins);
                            mPlayerOneCounter++;
                            mPlayerOneCount.setText(Integer.toString(mPlayerOneCounter));
                            animation();
                            mGameOver = true;
                        } else if (winner == 3) {
                            mInfoTextView.setText(R.string.result_2p_wins);
                            mPlayerTwoCounter++;
                            mPlayerTwoCount.setText(Integer.toString(mPlayerTwoCounter));
                            animation();
                            mGameOver = true;
                        }

                    }
                }
            }
            // On a finished game every cell is disabled, so no further taps reach this listener.
            // mFirstTurn flips, and all three tallies are written in one edit.
            if (mGameOver) {

                for (int i = 0; i < mBoardButtons.length; i++) {
                    mBoardButtons[i].setEnabled(false);
                }
                mFirstTurn = !mFirstTurn;
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt(playerOneWin, mPlayerOneCounter);
                editor.putInt(ties, mTiesCounter);
                editor.putInt(playerTwoWin, mPlayerTwoCounter);
                editor.apply();
            }
        }
    }





    int screenWidth;

    GradientDrawable cellGradient;
    GradientDrawable winCellGradient;


    /**
     * In the plain button layout every cell first gets a fresh plain background. The three winning
     * cells, from winnerLocation, then turn to button3 with white text at 300, 600 and 900 ms.
     * mutate() gives each cell its own drawable state, so the corner radius change touches only
     * that cell.
     */
    public void animation() {
        for (int i = 0; i < mBoardButtons.length; i++) {
            if (mlayout) {
            mBoardButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
                winCellGradient = (GradientDrawable) mBoardButtons[i].getBackground().mutate();
            }
        }
        // Posted on mHandler, so if a new game starts within 900 ms, startNewGame removes the
        // pending highlights before they can mark the fresh board.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBoardButtons[winX].setBackgroundDrawable(getResources().getDrawable(R.drawable.button3));
                mBoardButtons[winX].setTextColor(Color.WHITE);

                winCellGradient = (GradientDrawable) mBoardButtons[winX].getBackground().mutate();
                if (mlayout) {
                    winCellGradient.setCornerRadius(10);
                }
            }
        }, 300);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBoardButtons[winY].setBackgroundDrawable(getResources().getDrawable(R.drawable.button3));
                mBoardButtons[winY].setTextColor(Color.WHITE);
                winCellGradient = (GradientDrawable) mBoardButtons[winY].getBackground().mutate();
                if (mlayout) {
                    winCellGradient.setCornerRadius(10);
                }
            }
        }, 600);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBoardButtons[winZ].setBackgroundDrawable(getResources().getDrawable(R.drawable.button3));
                mBoardButtons[winZ].setTextColor(Color.WHITE);
                winCellGradient = (GradientDrawable) mBoardButtons[winZ].getBackground().mutate();
                if (mlayout) {
                    winCellGradient.setCornerRadius(10);
                }
            }
        }, 900);

    }

    /**
     * Reapplies the background of every cell for the current style. Only X text is recoloured,
     * since O stays red in both styles. The gradient radius uses integer math: a 1080 px width
     * gives 1080 * 9 / 20 = 486.
     */
    public void layout() {





        for (int i = 0; i < mBoardButtons.length; i++) {
            if (mlayout) {
                mBoardButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
                if (mBoardButtons[i].getText().equals("X")) {
                    mBoardButtons[i].setTextColor(Color.GREEN);
                }
            } else {
                mBoardButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.button2));
                cellGradient = (GradientDrawable) mBoardButtons[i].getBackground().mutate();
                cellGradient.setGradientRadius(screenWidth * 9 / 20);
                if (mBoardButtons[i].getText().equals("X")) {
                    mBoardButtons[i].setTextColor(Color.parseColor("#006400"));
                }
            }
        }
    }

    /**
     * Removes the three tally keys, each in its own edit, then zeroes the counters and their
     * views. The next finished game writes the keys again.
     */
    public void clearScore() {
        SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        sp.edit().remove("p1WinKey").apply();
        sp.edit().remove("p2WinKey").apply();

        sp.edit().remove("tieKey").apply();

        mPlayerOneCounter = 0;
        mPlayerTwoCounter = 0;
        mTiesCounter = 0;
        mPlayerOneCount.setText(Integer.toString(mPlayerOneCounter));
        mPlayerTwoCount.setText(Integer.toString(mPlayerTwoCounter));
        mTiesCount.setText(Integer.toString(mTiesCounter));
    }



    /**
     * Static, so the winning cells set through the static winnerLocation are shared by every
     * instance. The delayed runnables in animation() read them when they run, not when they are
     * posted, and all three default to 0.
     */
    private static int winX = 0;
    private static int winY = 0;
    private static int winZ = 0;

    // Remembers the three winning cells that animation() highlights.
    public static void winnerLocation (int x, int y, int z){
        winX = x;
        winY = y;
        winZ = z;
    }

}
