/*
 * Runs one round of the slot game. spin charges the bet and starts a one-shot frame animation in
 * each of the nine cells. When the last cell's animation ends, onLastFrame draws a random board,
 * scores the five lines and pays out. Credits live in one field and addCredits saves them to
 * preferences on every change, so a restart resumes the balance. The spin button is off until
 * onReady, off again during a spin, and back on when onLastFrame finishes.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalnovex.slots.magic.treasure.R;
import com.zalnovex.slots.magic.treasure.adapter.SymbolAdapter;
import com.zalnovex.slots.magic.treasure.listener.OnReadyListener;
import com.zalnovex.slots.magic.treasure.sound.SoundManager;
import com.zalnovex.slots.magic.treasure.util.DrawableLoader;
import com.zalnovex.slots.magic.treasure.util.PreferenceHelper;
import com.zalnovex.slots.magic.treasure.util.RandomSource;
import com.zalnovex.slots.magic.treasure.views.BitmapSequenceView;
import com.zalnovex.slots.magic.treasure.views.DrawView;
import com.zalnovex.slots.magic.treasure.views.FrameAnimationDrawable;
import com.zalnovex.slots.magic.treasure.views.StyledTextView;
import com.zalnovex.slots.magic.treasure.views.WinLineImageView;
import com.zalnovex.slots.magic.treasure.views.WitchAnimationView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * The game screen: three reels of three cells, a fixed bet a spin, and five win lines.
 */
public class FlatGameActivity extends PopupActivity
        implements OnReadyListener, FrameAnimationDrawable.OnLastFrameListener {
    static final String CREDITS_KEY = "credits";
    static final int START_CREDITS = 100;
    /**
     * Taken before each spin, and spin refuses when credits are below it, so a spin never brings
     * credits below zero.
     */
    static final int BET = 5;
    /**
     * The row each line crosses on reels 1 to 3: lines 1 to 3 are the rows, 4 and 5 the diagonals.
     */
    static final int[][] LINES = {{0, 0, 0}, {1, 1, 1}, {2, 2, 2}, {0, 1, 2}, {2, 1, 0}};
    /**
     * What a line of three pays, one value a symbol of SymbolAdapter.
     */
    static final int[] PAYOUTS = {10, 20, 40, 80};
    /**
     * Each cell shows 12 frames of 80 ms, so a spin lasts about 960 ms before onLastFrame runs.
     */
    private static final int SPIN_FRAMES = 12;
    private static final int FRAME_MS = 80;

    private final SymbolAdapter adapter = new SymbolAdapter();
    private final ImageView[][] cells = new ImageView[3][3];
    private int credits;
    /**
     * The id that playLooped returns, kept so that onLastFrame can stop the looping spin sound.
     */
    private int spinStream;
    private StyledTextView creditsView;
    private StyledTextView winView;
    private Button spinButton;
    private DrawView drawView;
    private WinLineImageView winLineView;
    private BitmapSequenceView winAnimation;

    @Override
    public void initContent() {
        setContentView(R.layout.game);
        creditsView = (StyledTextView) findViewById(R.id.credits);
        winView = (StyledTextView) findViewById(R.id.win);
        spinButton = (Button) findViewById(R.id.spin);
        drawView = (DrawView) findViewById(R.id.drawView);
        winLineView = (WinLineImageView) findViewById(R.id.winLine);
        findViewById(R.id.paytable).setOnClickListener(this);

        CompoundButton sound = (CompoundButton) findViewById(R.id.sound);
        // Sound starts from the toggle's initial checked state in the layout, and the listener
        // below then follows every change.
        SoundManager.setEnabled(sound.isChecked());
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                SoundManager.setEnabled(isChecked);
            }
        });

        LinearLayout reels = (LinearLayout) findViewById(R.id.reels);
        for (int r = 0; r < 3; r++) {
            LinearLayout reel = new LinearLayout(this);
            reel.setOrientation(LinearLayout.VERTICAL);
            reels.addView(reel);
            for (int c = 0; c < 3; c++) {
                // cells is indexed [reel][row]. Cell r, c starts as symbol (r + c) mod 4, so reel
                // 0 shows 0, 1, 2 and reel 2 shows 2, 3, 0 before the first spin. Passing null
                // makes getView create a new view, which onLastFrame later reuses.
                cells[r][c] = (ImageView) adapter.getView((r + c) % adapter.getCount(), null, reel);
                reel.addView(cells[r][c]);
            }
        }

        // The win animation runs through the symbols over the middle cell.
        ArrayList<SoftReference<Bitmap>> frames = new ArrayList<>();
        for (int symbol : SymbolAdapter.SYMBOLS)
            frames.add(new SoftReference<>(BitmapFactory.decodeResource(getResources(), symbol)));
        winAnimation = new BitmapSequenceView(this);
        winAnimation.setBitmapList(frames);
        // The overlay is sized from the first symbol's bitmap alone and is centred on the board.
        Bitmap frame = frames.get(0).get();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(frame.getWidth(), frame.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((RelativeLayout) findViewById(R.id.board)).addView(winAnimation, params);

        ((WitchAnimationView) findViewById(R.id.witch)).setScale(1);
        ((GameApplication) getApplication()).getTracker();

        PreferenceHelper.init(this);
        // PreferenceHelper must be initialised before it is read. A first start has no saved value
        // and so begins with 100 credits.
        credits = PreferenceHelper.getInt(CREDITS_KEY, START_CREDITS);
        // Adding zero only writes the balance back and fills in the credits text.
        addCredits(0);
        winView.setText(getString(R.string.win, 0));
        // Spin stays disabled until onReady.
        SoundManager.load(this);
    }

    @Override
    public void onReady() {
        // In the tests, reporting the spin sample as loaded triggers this call. It is the only
        // place that first enables the button.
        spinButton.setEnabled(true);
    }

    /**
     * The spin button's onClick, set in the layout.
     */
    public void spin(View view) {
        // A balance below 5 only shows a toast: nothing is charged and the button stays enabled.
        if (credits < BET) {
            Toast.makeText(this, R.string.no_credits, Toast.LENGTH_SHORT).show();
            return;
        }
        addCredits(-BET);
        // Disabling the button stops a second tap from starting overlapping animations.
        // onLastFrame enables it again.
        spinButton.setEnabled(false);
        winView.setText(getString(R.string.win, 0));
        // A zero-size line with style 0 and an empty box clear the previous win's marking. The
        // losing-spin test expects style 0 after a loss.
        drawView.setLine(0, 0, 0, 0, 0);
        winLineView.setRect(0, 0, 0, 0);
        spinStream = SoundManager.playLooped(this, R.raw.spinsound, -1);

        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++) {
                // Each cell gets a new animation whose frame f shows symbol (f + r + c) mod 4, so
                // neighbouring cells cycle out of step. DrawableLoader supplies separate
                // Drawables, so the frames don't share bounds.
                FrameAnimationDrawable animation = new FrameAnimationDrawable();
                animation.setOneShot(true);
                for (int f = 0; f < SPIN_FRAMES; f++)
                    animation.addFrame(DrawableLoader.loadDrawable(this,
                            SymbolAdapter.SYMBOLS[(f + r + c) % adapter.getCount()]), FRAME_MS);
                // All cells run alike; the last one to start ends the spin.
                if (r == 2 && c == 2)
                    animation.setOnLastFrameListener(this);
                // The animation replaces the cell's image until onLastFrame puts a plain symbol
                // back through the adapter.
                cells[r][c].setImageDrawable(animation);
                animation.start();
            }
    }

    @Override
    public void onLastFrame() {
        SoundManager.stop(spinStream);
        int[][] board = new int[3][3];
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++) {
                // The result is drawn only after the animation, as board[reel][row] in 0 to 3,
                // reel by reel and top row first. The tests' drawBoard relies on that order.
                // getView reuses the cell's view, which replaces the animation with the drawn
                // symbol.
                board[r][c] = RandomSource.random.nextInt(adapter.getCount());
                adapter.getView(board[r][c], cells[r][c], (ViewGroup) cells[r][c].getParent());
            }

        int win = 0;
        int shownLine = -1;
        for (int l = 0; l < LINES.length; l++) {
            int symbol = board[0][LINES[l][0]];
            if (board[1][LINES[l][1]] == symbol && board[2][LINES[l][2]] == symbol) {
                // Wins on several lines add up: an all-zero board matches all five lines and pays
                // 5 × 10 = 50.
                win += PAYOUTS[symbol];
                // Only the first matching line, in LINES order, is marked on screen.
                if (shownLine < 0)
                    shownLine = l;
            }
        }
        winView.setText(getString(R.string.win, win));
        if (win > 0) {
            addCredits(win);
            SoundManager.play(this, R.raw.sswin);
            // This runs only when win > 0, so at least one line matched and shownLine is not -1.
            showLine(shownLine);
        }
        spinButton.setEnabled(true);
    }

    /**
     * Draws the line from the centre of its reel-0 cell to the centre of its reel-2 cell and boxes
     * the union of its three cells. The DrawView gets the 1-based line number as its style.
     */
    private void showLine(int line) {
        Rect first = cellRect(0, LINES[line][0]);
        Rect last = cellRect(2, LINES[line][2]);
        Rect bounds = new Rect(first);
        bounds.union(cellRect(1, LINES[line][1]));
        bounds.union(last);
        drawView.setLine(first.centerX(), first.centerY(), last.centerX(), last.centerY(), line + 1);
        winLineView.setRect(bounds.left, bounds.top, bounds.width(), bounds.height());
        SoundManager.play(this, R.raw.payline);
        winAnimation.start();
    }

    /**
     * A cell's rectangle in the board, where the line views draw.
     */
    private Rect cellRect(int reel, int row) {
        // A cell's left and top are relative to its reel, so the reel's own offset is added, which
        // gives coordinates within the reels layout. Before layout, all of these values are zero.
        View cell = cells[reel][row];
        View reelView = (View) cell.getParent();
        int left = reelView.getLeft() + cell.getLeft();
        int top = reelView.getTop() + cell.getTop();
        return new Rect(left, top, left + cell.getWidth(), top + cell.getHeight());
    }

    private void addCredits(int amount) {
        // Every change is saved at once, the bet included, so a restart reads back the balance
        // after the bet.
        credits += amount;
        PreferenceHelper.putInt(CREDITS_KEY, credits);
        creditsView.setText(getString(R.string.credits, credits));
    }
}
