/*
 * Shows the seller agreement, taking its title, content and text gravity from the SALE_PROTOCOL
 * information entry.
 */
package com.shop.ui.display;

/**
 * 卖家协议
 */
public class SalerProtocolDetailActivity extends InformationDisplayActivity {

    private final InformationFactory.InformationEntry entry = InformationFactory.InformationEntry.SALE_PROTOCOL;

    @Override
    protected CharSequence getDisplayTitle() {
        return entry.getTitle();
    }

    @Override
    protected CharSequence getDisplayContent() {
        return entry.getContent();
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        // Gravity is set after super has bound the content, so it applies to the filled text view.
        mTextContentView.setGravity(entry.getGravity());
    }
}
