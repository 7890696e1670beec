package principal;
import ferramentas.FormataJTextFieldValor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Suppresses the warnings raised by the raw ArrayList and raw JComboBox constructors used below.
 * Turning them into generic forms would make this annotation unnecessary.
 */
@SuppressWarnings("unchecked")

public class Passo9Consumiveis_Antigo extends ControlePrincipal implements ActionListener{


    JLabel lbtitulo, lbQuantVacas, lbQuantOrdenhasDia;
    JLabel lbQuantAguaEquipamento, lbQuantAguaTanque, lbProducaoMensal, lbPrecoLitro, lbFaturamentoMensal, lbFaturamentoAnual;
    JLabel lbImgAlcaMax, lbImgAcidMax, lbImgSanitMax, lbImgCleanMax,
    lbImgBlueFoam, lbImgGreenFoam, lbImgLactoVetGreen, lbImgLactoVet, lbImgBioMilk;
    JButton btVoltar, btAvancar, btProdutosJaAdicionados;
    JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim;
    JPanel painelConsumiveis , pnDadosFazenda, pnImagens, pnLEO, pnLT;
    JSpinner spQuantVacas, spQuantOrdenhasDia;
    JSpinner spQuantAguaEquipamento, spQuantAguaTanque, spProducaoMensal;
    JSpinner spFreqAlcamaxLEO, spFreqAcidmaxLEO, spFreqSanitmaxLEO, spFreqCleanmaxLEO;
    JSpinner spFreqAlcamaxLT, spFreqAcidmaxLT, spFreqSanitmaxLT, spFreqCleanmaxLT;
    JTextField tfPrecoLitro, tfFaturamentoMensal, tfFaturamentoAnual;
    JTextField tfConsumoDAlcamaxLEO, tfConsumoMAlcamaxLEO, tfCustoMAlcamaxLEO;
    JTextField tfConsumoDAcidmaxLEO, tfConsumoMAcidmaxLEO, tfCustoMAcidmaxLEO;
    JTextField tfConsumoDSanitmaxLEO, tfConsumoMSanitmaxLEO, tfCustoMSanitmaxLEO;
    JTextField tfConsumoDCleanmaxLEO, tfConsumoMCleanmaxLEO, tfCustoMCleanmaxLEO;
    JTextField tfSubTotalLEO;

    JComboBox<String> cbDosagemAlcamaxLEO, cbDosagemAcidmaxLEO, cbDosagemSanitmaxLEO, cbDosagemCleanmaxLEO;
    JComboBox<String> cbDosagemAlcamaxLT, cbDosagemAcidmaxLT, cbDosagemSanitmaxLT, cbDosagemCleanmaxLT;
    JScrollPane scrollConteudoConsumiveis;

    JLabel lbAlcaMaxLEO, lbDosagemRecAlcamaxLEO, lbFrequenciaLEO, lbConsumoDiarioLEO, lbConsumoMensalLEO, lbCustoMensalLEO, lbSubTotalLEO;
    JLabel  lbAcidmaxLEO, lbDosagemRecAcidmaxLEO;
    JLabel  lbSanitmaxLEO, lbDosagemRecSanitmaxLEO;
    JLabel  lbCleanmaxLEO, lbDosagemRecCleanmaxLEO, lbDosagemLEO, lbProdutoLEO, lbDosagemRecLEO;
    JLabel lbTituloLEO;

    JLabel  lbAlcaMaxLT, lbDosagemRecAlcamaxLT, lbFrequenciaLT, lbConsumoDiarioLT, lbConsumoMensalLT, lbCustoMensalLT, lbSubTotalLT;
    JLabel   lbAcidmaxLT, lbDosagemRecAcidmaxLT;
    JLabel   lbSanitmaxLT, lbDosagemRecSanitmaxLT;
    JLabel   lbCleanmaxLT, lbDosagemRecCleanmaxLT, lbDosagemLT, lbProdutoLT, lbDosagemRecLT;
    JLabel lbTituloLT;


    /**
     * Builds step 9 (consumables): farm data, the four cleaning and hygiene sections, the cost
     * totals table and the order section. It then wires the navigation buttons and either restores
     * saved values or runs the first calculation.
     */
    private void montarTelaPasso9() {

        try {
            // Empties both content panels before rebuilding, so opening this step again does not
            // stack a second copy of the controls. updateUI refreshes the look of the emptied
            // panels.
            painelConteudoMestre.removeAll();
            painelConteudoMestre.updateUI();
            painelConteudo.removeAll();
            painelConteudo.updateUI();

            // Without products for the current step, this screen is not built and control passes
            // to the step 8 screen with the same navigation buttons.
            if (produtosPassoAtual != null) {

                lbtitulo = new JLabel(new ImageIcon(getClass().getResource("/imagens/tituloPasso3.png")));
                lbtitulo = new JLabel("Passo 9/10:  CONSUMÍVEIS", JLabel.CENTER);
                lbtitulo.setFont(new Font("Arial", 1, 20));
                lbtitulo.setBackground(new java.awt.Color(46, 90, 117));
                lbtitulo.setOpaque(true);
                lbtitulo.setBorder(BorderFactory.createBevelBorder(1, Color.gray, Color.black));
                lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));


                // One-decimal pattern shared by both dosage lists built below.
                NumberFormat nfDosagens = new DecimalFormat("#.#");

                // Shared source list for every quantity spinner: the strings "0" through
                // "1000000", 1,000,001 entries in all. Each spinner holds String values, so
                // anything read from them has to be parsed back into a number.
                List<String> quant = new ArrayList();
                for( int i=0; i<=1000000; i++)
                    quant.add( ""+i);

                // Milkings per day can only range from 0 to 4. The default set below must be one
                // of these strings.
                List<String> quantOrdenhas = new ArrayList();
                for( int i=0; i<=4; i++)
                    quantOrdenhas.add( ""+i);

                SpinnerListModel modelVacas = new SpinnerListModel(quant);
                SpinnerListModel modelVacasLT = new SpinnerListModel(quant);
                SpinnerListModel modelOrdenhas = new SpinnerListModel(quantOrdenhas);
                SpinnerListModel modelAguaEquipamento = new SpinnerListModel(quant);
                SpinnerListModel modelAguaTanque = new SpinnerListModel(quant);
                SpinnerListModel modelLeiteMes = new SpinnerListModel(quant);
                lbQuantVacas = new JLabel("Nº Vacas Ordenhadas:");
                lbQuantVacas.setFont(new Font("", Font.PLAIN, 14));
                spQuantVacas = new JSpinner(modelVacas);
                spQuantVacas.setFont(new Font("", Font.BOLD, 14));
                spQuantVacas.setPreferredSize(new Dimension(70, 7));
                // A SpinnerListModel accepts only an element already in its list. The value must
                // therefore be the String "10"; an Integer, or a string outside 0..1000000, makes
                // setValue throw IllegalArgumentException, which ends in the error dialog. The
                // value is also set before the change listener is added, so this default triggers
                // nothing.
                spQuantVacas.setValue("10");
                spQuantVacas.addChangeListener(new SpinnerListener());

                lbQuantOrdenhasDia = new JLabel("Nº Ordenhas/Dia:");
                lbQuantOrdenhasDia.setFont(new Font("", Font.PLAIN, 14));
                spQuantOrdenhasDia = new JSpinner(modelOrdenhas);
                spQuantOrdenhasDia.setFont(new Font("", Font.BOLD, 14));
                spQuantOrdenhasDia.setPreferredSize(new Dimension(70, 7));
                spQuantOrdenhasDia.setValue("2");
                spQuantOrdenhasDia.addChangeListener(new SpinnerListenerOrdenhasDia());

                lbQuantAguaEquipamento = new JLabel("LT Água/Limpeza Ordenha:");
                lbQuantAguaEquipamento.setFont(new Font("", Font.PLAIN, 14));
                spQuantAguaEquipamento = new JSpinner(modelAguaEquipamento);
                spQuantAguaEquipamento.setFont(new Font("", Font.BOLD, 14));
                spQuantAguaEquipamento.setPreferredSize(new Dimension(70, 7));
                spQuantAguaEquipamento.setValue("100");
                spQuantAguaEquipamento.addChangeListener(new SpinnerListener());

                lbQuantAguaTanque = new JLabel("LT Água/Limpeza Resfriador:");
                lbQuantAguaTanque.setFont(new Font("", Font.PLAIN, 14));
                spQuantAguaTanque = new JSpinner(modelAguaTanque);
                spQuantAguaTanque.setFont(new Font("", Font.BOLD, 14));
                spQuantAguaTanque.setPreferredSize(new Dimension(70, 7));
                spQuantAguaTanque.setValue("30");
                spQuantAguaTanque.addChangeListener(new SpinnerListener());

                lbProducaoMensal = new JLabel("LT Leite/Mês:");
                lbProducaoMensal.setFont(new Font("", Font.PLAIN, 14));
                spProducaoMensal = new JSpinner(modelLeiteMes);
                spProducaoMensal.setFont(new Font("", Font.BOLD, 14));
                spProducaoMensal.setPreferredSize(new Dimension(100, 7));
                spProducaoMensal.setValue("10000");
                spProducaoMensal.addChangeListener(new SpinnerListener());

                lbPrecoLitro = new JLabel("Preço/Litro (R$):");
                lbPrecoLitro.setFont(new Font("", Font.PLAIN, 14));
                tfPrecoLitro = new JTextField(5);
                tfPrecoLitro.setFont(new Font("", Font.BOLD, 14));
                // The document is installed before the initial text is set, because setDocument
                // replaces the field's content. Setting the text first would lose "0,00". Setting
                // it afterwards also passes the text through the FormataJTextFieldValor document.
                tfPrecoLitro.setDocument(new FormataJTextFieldValor(8));
                tfPrecoLitro.setText("0,00");
                tfPrecoLitro.setInputVerifier(new PassVerifier());

                lbFaturamentoMensal = new JLabel("Faturamento Mensal (R$):");
                lbFaturamentoMensal.setFont(new Font("", Font.PLAIN, 14));
                tfFaturamentoMensal = new JTextField(7);
                tfFaturamentoMensal.setFont(new Font("", Font.BOLD, 14));
                tfFaturamentoMensal.setText("0,00");
                // Monthly revenue is shown read-only. Only the price per litre and the spinners
                // take user input.
                tfFaturamentoMensal.setEditable (false);

                lbFaturamentoAnual = new JLabel("Faturamento Anual (R$):");
                lbFaturamentoAnual.setFont(new Font("", Font.PLAIN, 14));
                tfFaturamentoAnual = new JTextField(7);
                tfFaturamentoAnual.setFont(new Font("", Font.BOLD, 14));
                tfFaturamentoAnual.setText("0,00");
                tfFaturamentoAnual.setEditable(false);

                // Three rows of label/field pairs; "wrap" ends each row, and "gapright 50"
                // separates the pairs within a row.
                pnDadosFazenda = new JPanel(new MigLayout());
                pnDadosFazenda.add(lbQuantVacas, "align right");
                pnDadosFazenda.add(spQuantVacas, "gapright 50");
                pnDadosFazenda.add(lbQuantAguaEquipamento, "align right");
                pnDadosFazenda.add(spQuantAguaEquipamento, "gapright 50");
                pnDadosFazenda.add(lbFaturamentoMensal, "align right");
                pnDadosFazenda.add(tfFaturamentoMensal, "wrap");

                pnDadosFazenda.add(lbQuantOrdenhasDia, "align right");
                pnDadosFazenda.add(spQuantOrdenhasDia, "gapright 50");
                pnDadosFazenda.add(lbQuantAguaTanque, "align right");
                pnDadosFazenda.add(spQuantAguaTanque, "gapright 50");
                pnDadosFazenda.add(lbFaturamentoAnual, "align right");
                pnDadosFazenda.add(tfFaturamentoAnual, "wrap");

                pnDadosFazenda.add(lbProducaoMensal, "align right");
                pnDadosFazenda.add(spProducaoMensal, "gapright 50");
                pnDadosFazenda.add(lbPrecoLitro, "align right");
                pnDadosFazenda.add(tfPrecoLitro, "wrap");

                // getResource returns null for a missing image, and ImageIcon then fails with a
                // NullPointerException. The catch at the end of this method reports that failure
                // instead of the screen opening with empty image labels.
                lbImgAlcaMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/alcamax.png")));
                lbImgAcidMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/acidmax.png")));
                lbImgSanitMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/sanitmax.png")));
                lbImgCleanMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/cleanmax.png")));
                lbImgBlueFoam = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/bluefoam.png")));
                lbImgGreenFoam = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/greenfoam.png")));
                lbImgLactoVet = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/lactovet.png")));
                lbImgLactoVetGreen = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/lactovetgreen.png")));
                lbImgBioMilk = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/biomilk.png")));

                pnImagens = new JPanel(new MigLayout());

                pnImagens.add(lbImgAlcaMax);
                pnImagens.add(lbImgAcidMax);
                pnImagens.add(lbImgSanitMax);
                pnImagens.add(lbImgCleanMax);
                pnImagens.add(lbImgBlueFoam);
                pnImagens.add(lbImgGreenFoam);
                pnImagens.add(lbImgLactoVet);
                pnImagens.add(lbImgLactoVetGreen);
                pnImagens.add(lbImgBioMilk);

                String[] dosagensMAX = new String[25];
                float dosagemMAX=0;
                // Builds 25 dosage choices from 0 to 12 in steps of 0.5, for example i = 5 gives
                // 2.5. Adding 0.5 to a float is exact in binary, so the values never drift. The
                // "#.#" pattern prints whole numbers without a decimal part, which is why the
                // first entry is "0". The decimal separator follows the default locale.
                for(int i=0; i<=24;i++){
                    dosagensMAX[i] = nfDosagens.format(dosagemMAX);
                    dosagemMAX=(float)(dosagemMAX+0.5);
                }

                // Frequency choices from "0" to "31", shared by the frequency spinners of both
                // cleaning sections.
                List<String> quantFrequencia = new ArrayList();
                for( int i=0; i<=31; i++)
                    quantFrequencia.add( ""+i);


                // Each spinner gets its own model, although all four use the same list. A
                // SpinnerListModel carries a single current value, so spinners sharing one model
                // would always show and change the same number.
                SpinnerListModel modelFreqAlcamax = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqAcidmax = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqSanitmax = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqCleanmax = new SpinnerListModel(quantFrequencia);

                lbTituloLEO = new JLabel("Limpeza do Equipamento de Ordenha");
                lbTituloLEO.setFont(new Font("", Font.BOLD, 16));
                lbTituloLEO.setForeground(Color.blue);
                lbProdutoLEO = new JLabel("Produto:"); lbProdutoLEO.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecLEO = new JLabel("Dosagem Rec:"); lbDosagemRecLEO.setFont(new Font("", Font.BOLD, 14));
                lbDosagemLEO = new JLabel("Dosagem (ml/L):"); lbDosagemLEO.setFont(new Font("", Font.BOLD, 14));
                lbFrequenciaLEO = new JLabel("Frequência semanal:"); lbFrequenciaLEO.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioLEO = new JLabel("Consumo Diário (L):"); lbConsumoDiarioLEO.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalLEO = new JLabel("Consumo Mensal (L):"); lbConsumoMensalLEO.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalLEO = new JLabel("Custo Mensal (R$):"); lbCustoMensalLEO.setFont(new Font("", Font.BOLD, 14));

                lbAlcaMaxLEO = new JLabel("ALCAMAX");
                lbAlcaMaxLEO.setFont(new Font("", Font.PLAIN, 14));
                // The recommended dose is fixed display text only. It does not preselect the
                // combo, which starts at "0".
                lbDosagemRecAlcamaxLEO = new JLabel("2,5");
                lbDosagemRecAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAlcamaxLEO = new JComboBox(dosagensMAX);
                cbDosagemAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                // The selection is set before the listener is attached, so this initial choice
                // does not call actionPerformed. Every combo below follows the same order.
                // Reversing it would fire a calculation while the rest of the screen is only half
                // built.
                cbDosagemAlcamaxLEO.setSelectedItem("0");
                cbDosagemAlcamaxLEO.addActionListener(this);

                spFreqAlcamaxLEO = new JSpinner(modelFreqAlcamax);
                spFreqAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqAlcamaxLEO.setPreferredSize(new Dimension(70, 7));
                spFreqAlcamaxLEO.setValue("14");
                spFreqAlcamaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDAlcamaxLEO = new JTextField(7);
                tfConsumoDAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAlcamaxLEO.setEditable(false);
                tfConsumoMAlcamaxLEO = new JTextField(7);
                tfConsumoMAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAlcamaxLEO.setEditable(false);
                tfCustoMAlcamaxLEO = new JTextField(7);
                tfCustoMAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAlcamaxLEO.setEditable(false);

                lbAcidmaxLEO = new JLabel("ACIDMAX");
                lbAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecAcidmaxLEO = new JLabel("2,5");
                lbDosagemRecAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLEO = new JComboBox(dosagensMAX);
                cbDosagemAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLEO.setSelectedItem("0");
                cbDosagemAcidmaxLEO.addActionListener(this);

                spFreqAcidmaxLEO = new JSpinner(modelFreqAcidmax);
                spFreqAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqAcidmaxLEO.setPreferredSize(new Dimension(70, 7));
                spFreqAcidmaxLEO.setValue("14");
                spFreqAcidmaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDAcidmaxLEO = new JTextField(7);
                tfConsumoDAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAcidmaxLEO.setEditable(false);
                tfConsumoMAcidmaxLEO = new JTextField(7);
                tfConsumoMAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAcidmaxLEO.setEditable(false);
                tfCustoMAcidmaxLEO = new JTextField(7);
                tfCustoMAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAcidmaxLEO.setEditable(false);

                lbSanitmaxLEO = new JLabel("SANITMAX");
                lbSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecSanitmaxLEO = new JLabel("3");
                lbDosagemRecSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLEO = new JComboBox(dosagensMAX);
                cbDosagemSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLEO.setSelectedItem("0");
                cbDosagemSanitmaxLEO.addActionListener(this);

                spFreqSanitmaxLEO = new JSpinner(modelFreqSanitmax);
                spFreqSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqSanitmaxLEO.setPreferredSize(new Dimension(70, 7));
                spFreqSanitmaxLEO.setValue("14");
                spFreqSanitmaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDSanitmaxLEO = new JTextField(7);
                tfConsumoDSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDSanitmaxLEO.setEditable(false);
                tfConsumoMSanitmaxLEO = new JTextField(7);
                tfConsumoMSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMSanitmaxLEO.setEditable(false);
                tfCustoMSanitmaxLEO = new JTextField(7);
                tfCustoMSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMSanitmaxLEO.setEditable(false);

                lbCleanmaxLEO = new JLabel("CLEANMAX");
                lbCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecCleanmaxLEO = new JLabel("10");
                lbDosagemRecCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLEO = new JComboBox(dosagensMAX);
                cbDosagemCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLEO.setSelectedItem("0");
                cbDosagemCleanmaxLEO.addActionListener(this);

                spFreqCleanmaxLEO = new JSpinner(modelFreqCleanmax);
                spFreqCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqCleanmaxLEO.setPreferredSize(new Dimension(70, 7));
                spFreqCleanmaxLEO.setValue("4");
                spFreqCleanmaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDCleanmaxLEO = new JTextField(7);
                tfConsumoDCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDCleanmaxLEO.setEditable(false);
                tfConsumoMCleanmaxLEO = new JTextField(7);
                tfConsumoMCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMCleanmaxLEO.setEditable(false);
                tfCustoMCleanmaxLEO = new JTextField(7);
                tfCustoMCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMCleanmaxLEO.setEditable(false);

                lbSubTotalLEO = new JLabel("Sub-Total (R$):"); lbSubTotalLEO.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalLEO = new JTextField(7);
                tfSubTotalLEO.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalLEO.setEditable(false);

                pnLEO = new JPanel(new MigLayout());
                // The title spans all seven columns of the rows below: product, recommended dose,
                // dose, frequency, daily, monthly and cost.
                pnLEO.add(lbTituloLEO, "span 7,wrap");
                pnLEO.add(lbProdutoLEO, "gapright 20");
                pnLEO.add(lbDosagemRecLEO, "gapright 20");
                pnLEO.add(lbDosagemLEO, "gapright 20");
                pnLEO.add(lbFrequenciaLEO, "gapright 20");
                pnLEO.add(lbConsumoDiarioLEO, "gapright 20");
                pnLEO.add(lbConsumoMensalLEO, "gapright 20");
                pnLEO.add(lbCustoMensalLEO, "wrap");

                pnLEO.add(lbAlcaMaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMAlcamaxLEO, "align center,wrap");

                pnLEO.add(lbAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMAcidmaxLEO, "align center,wrap");

                pnLEO.add(lbSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMSanitmaxLEO, "align center,wrap");

                pnLEO.add(lbCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMCleanmaxLEO, "align center,wrap");

                // Spanning six columns places the subtotal field in the seventh column, directly
                // under the monthly cost fields.
                pnLEO.add(lbSubTotalLEO, "span 6,align right");
                pnLEO.add(tfSubTotalLEO, "align center,wrap");


                SpinnerListModel modelFreqAlcamaxLT = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqAcidmaxLT = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqSanitmaxLT = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqCleanmaxLT = new SpinnerListModel(quantFrequencia);

                lbTituloLT = new JLabel("Limpeza do Resfriador");
                lbTituloLT.setFont(new Font("", Font.BOLD, 16));
                lbTituloLT.setForeground(Color.blue);
                lbProdutoLT = new JLabel("Produto:"); lbProdutoLT.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecLT = new JLabel("Dosagem Rec:"); lbDosagemRecLT.setFont(new Font("", Font.BOLD, 14));
                lbDosagemLT = new JLabel("Dosagem (ml/L):"); lbDosagemLT.setFont(new Font("", Font.BOLD, 14));
                lbFrequenciaLT = new JLabel("Nº Coletas/Mês\t:"); lbFrequenciaLT.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioLT = new JLabel("Consumo Diário (L):"); lbConsumoDiarioLT.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalLT = new JLabel("Consumo Mensal (L):"); lbConsumoMensalLT.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalLT = new JLabel("Custo Mensal (R$):"); lbCustoMensalLT.setFont(new Font("", Font.BOLD, 14));

                lbAlcaMaxLT = new JLabel("ALCAMAX");
                lbAlcaMaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecAlcamaxLT = new JLabel("2,5");
                lbDosagemRecAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAlcamaxLT = new JComboBox(dosagensMAX);
                cbDosagemAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAlcamaxLT.setSelectedItem("0");
                cbDosagemAlcamaxLT.addActionListener(this);

                spFreqAlcamaxLT = new JSpinner(modelFreqAlcamaxLT);
                spFreqAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqAlcamaxLT.setPreferredSize(new Dimension(70, 7));
                spFreqAlcamaxLT.setValue("15");
                spFreqAlcamaxLT.addChangeListener(new SpinnerListener());

                tfConsumoDAlcamaxLT = new JTextField(7);
                tfConsumoDAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAlcamaxLT.setEditable(false);
                tfConsumoMAlcamaxLT = new JTextField(7);
                tfConsumoMAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAlcamaxLT.setEditable(false);
                tfCustoMAlcamaxLT = new JTextField(7);
                tfCustoMAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAlcamaxLT.setEditable(false);

                lbAcidmaxLT = new JLabel("ACIDMAX");
                lbAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecAcidmaxLT = new JLabel("2,5");
                lbDosagemRecAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLT = new JComboBox(dosagensMAX);
                cbDosagemAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLT.setSelectedItem("0");
                cbDosagemAcidmaxLT.addActionListener(this);

                spFreqAcidmaxLT = new JSpinner(modelFreqAcidmaxLT);
                spFreqAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqAcidmaxLT.setPreferredSize(new Dimension(70, 7));
                spFreqAcidmaxLT.setValue("15");
                // Only the ALCAMAX collection frequency in the cooler section is editable and
                // listened to. This spinner and the two below are disabled and have no change
                // listener, so they stay at "15" unless code changes them.
                spFreqAcidmaxLT.setEnabled(false);

                tfConsumoDAcidmaxLT = new JTextField(7);
                tfConsumoDAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAcidmaxLT.setEditable(false);
                tfConsumoMAcidmaxLT = new JTextField(7);
                tfConsumoMAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAcidmaxLT.setEditable(false);
                tfCustoMAcidmaxLT = new JTextField(7);
                tfCustoMAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAcidmaxLT.setEditable(false);

                lbSanitmaxLT = new JLabel("SANITMAX");
                lbSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecSanitmaxLT = new JLabel("3");
                lbDosagemRecSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLT = new JComboBox(dosagensMAX);
                cbDosagemSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLT.setSelectedItem("0");
                cbDosagemSanitmaxLT.addActionListener(this);

                spFreqSanitmaxLT = new JSpinner(modelFreqSanitmaxLT);
                spFreqSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqSanitmaxLT.setPreferredSize(new Dimension(70, 7));
                spFreqSanitmaxLT.setValue("15");
                spFreqSanitmaxLT.setEnabled(false);

                tfConsumoDSanitmaxLT = new JTextField(7);
                tfConsumoDSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDSanitmaxLT.setEditable(false);
                tfConsumoMSanitmaxLT = new JTextField(7);
                tfConsumoMSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMSanitmaxLT.setEditable(false);
                tfCustoMSanitmaxLT = new JTextField(7);
                tfCustoMSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMSanitmaxLT.setEditable(false);

                lbCleanmaxLT = new JLabel("CLEANMAX");
                lbCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecCleanmaxLT = new JLabel("10");
                lbDosagemRecCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLT = new JComboBox(dosagensMAX);
                cbDosagemCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLT.setSelectedItem("0");
                cbDosagemCleanmaxLT.addActionListener(this);

                spFreqCleanmaxLT = new JSpinner(modelFreqCleanmaxLT);
                spFreqCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqCleanmaxLT.setPreferredSize(new Dimension(70, 7));
                spFreqCleanmaxLT.setValue("15");
                spFreqCleanmaxLT.setEnabled(false);

                tfConsumoDCleanmaxLT = new JTextField(7);
                tfConsumoDCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDCleanmaxLT.setEditable(false);
                tfConsumoMCleanmaxLT = new JTextField(7);
                tfConsumoMCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMCleanmaxLT.setEditable(false);
                tfCustoMCleanmaxLT = new JTextField(7);
                tfCustoMCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMCleanmaxLT.setEditable(false);

                lbSubTotalLT = new JLabel("Sub-Total (R$):"); lbSubTotalLT.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalLT = new JTextField(7);
                tfSubTotalLT.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalLT.setEditable(false);

                pnLT = new JPanel(new MigLayout());
                pnLT.add(lbTituloLT, "span 7,wrap");
                pnLT.add(lbProdutoLT, "gapright 20");
                pnLT.add(lbDosagemRecLT, "gapright 20");
                pnLT.add(lbDosagemLT, "gapright 20");
                pnLT.add(lbFrequenciaLT, "gapright 20");
                pnLT.add(lbConsumoDiarioLT, "gapright 20");
                pnLT.add(lbConsumoMensalLT, "gapright 20");
                pnLT.add(lbCustoMensalLT, "wrap");

                pnLT.add(lbAlcaMaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecAlcamaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemAlcamaxLT, "align center,gapright 20");
                pnLT.add(spFreqAlcamaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDAlcamaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMAlcamaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMAlcamaxLT, "align center,wrap");

                pnLT.add(lbAcidmaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecAcidmaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemAcidmaxLT, "align center,gapright 20");
                pnLT.add(spFreqAcidmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDAcidmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMAcidmaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMAcidmaxLT, "align center,wrap");

                pnLT.add(lbSanitmaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecSanitmaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemSanitmaxLT, "align center,gapright 20");
                pnLT.add(spFreqSanitmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDSanitmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMSanitmaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMSanitmaxLT, "align center,wrap");

                pnLT.add(lbCleanmaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecCleanmaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemCleanmaxLT, "align center,gapright 20");
                pnLT.add(spFreqCleanmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDCleanmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMCleanmaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMCleanmaxLT, "align center,wrap");

                pnLT.add(lbSubTotalLT, "span 6,align right");
                pnLT.add(tfSubTotalLT, "align center,wrap");


                //-----------PRE-DIPPING
                lbTituloPRE = new JLabel("Higiene de Ordenha - PRÉ-DIPPING");
                lbTituloPRE.setFont(new Font("", Font.BOLD, 16));
                lbTituloPRE.setForeground(Color.blue);
                lbProdutoPRE = new JLabel("Produto:"); lbProdutoPRE.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecPRE = new JLabel("Dosagem Rec:"); lbDosagemRecPRE.setFont(new Font("", Font.BOLD, 14));
                lbDosagemPRE = new JLabel("ml/vaca/ordenha:"); lbDosagemPRE.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioPRE = new JLabel("Consumo Diário (L):"); lbConsumoDiarioPRE.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalPRE = new JLabel("Consumo Mensal (L):"); lbConsumoMensalPRE.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalPRE = new JLabel("Custo Mensal (R$):"); lbCustoMensalPRE.setFont(new Font("", Font.BOLD, 14));

                lbBlueFoamPRE = new JLabel("BLUE FOAM");
                lbBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecBlueFoamPRE = new JLabel("2");
                lbDosagemRecBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemBlueFoamPRE = new JComboBox(dosagensMAX);
                cbDosagemBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemBlueFoamPRE.setSelectedItem("0");
                cbDosagemBlueFoamPRE.addActionListener(this);

                tfConsumoDBlueFoamPRE = new JTextField(7);
                tfConsumoDBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDBlueFoamPRE.setEditable(false);
                tfConsumoMBlueFoamPRE = new JTextField(7);
                tfConsumoMBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMBlueFoamPRE.setEditable(false);
                tfCustoMBlueFoamPRE = new JTextField(7);
                tfCustoMBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMBlueFoamPRE.setEditable(false);

                lbGreenFoamPRE = new JLabel("GREEN FOAM");
                lbGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecGreenFoamPRE = new JLabel("2");
                lbDosagemRecGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemGreenFoamPRE = new JComboBox(dosagensMAX);
                cbDosagemGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemGreenFoamPRE.setSelectedItem("0");
                cbDosagemGreenFoamPRE.addActionListener(this);

                tfConsumoDGreenFoamPRE = new JTextField(7);
                tfConsumoDGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDGreenFoamPRE.setEditable(false);
                tfConsumoMGreenFoamPRE = new JTextField(7);
                tfConsumoMGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMGreenFoamPRE.setEditable(false);
                tfCustoMGreenFoamPRE = new JTextField(7);
                tfCustoMGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMGreenFoamPRE.setEditable(false);

                lbSubTotalPRE = new JLabel("Sub-Total (R$):"); lbSubTotalPRE.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalPRE = new JTextField(7);
                tfSubTotalPRE.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalPRE.setEditable(false);

                pnPRE = new JPanel(new MigLayout());
                // Pre-dipping has no frequency column, so this section is six columns wide instead
                // of seven.
                pnPRE.add(lbTituloPRE, "span 6,wrap");
                pnPRE.add(lbProdutoPRE, "gapright 20");
                pnPRE.add(lbDosagemRecPRE, "gapright 20");
                pnPRE.add(lbDosagemPRE, "gapright 20");
                pnPRE.add(lbConsumoDiarioPRE, "gapright 20");
                pnPRE.add(lbConsumoMensalPRE, "gapright 20");
                pnPRE.add(lbCustoMensalPRE, "wrap");

                pnPRE.add(lbBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(lbDosagemRecBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(cbDosagemBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoDBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoMBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(tfCustoMBlueFoamPRE, "align center,wrap");

                pnPRE.add(lbGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(lbDosagemRecGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(cbDosagemGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoDGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoMGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(tfCustoMGreenFoamPRE, "align center,wrap");

                // Five spanned columns plus the field puts the subtotal under the sixth, cost,
                // column.
                pnPRE.add(lbSubTotalPRE, "span 5,align right");
                pnPRE.add(tfSubTotalPRE, "align center,wrap");


                //-----------POS-DIPPING
                String[] dosagensPOS = new String[15];
                float dosagemPOS=0;
                for(int i=0; i<=14; i++){
                    dosagensPOS[i] = nfDosagens.format(dosagemPOS);
                    dosagemPOS=(float)(dosagemPOS+0.5);
                }

                lbTituloPOS = new JLabel("Higiene de Ordenha - PÓS-DIPPING");
                lbTituloPOS.setFont(new Font("", Font.BOLD, 16));
                lbTituloPOS.setForeground(Color.blue);
                lbProdutoPOS = new JLabel("Produto:"); lbProdutoPOS.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecPOS = new JLabel("Dosagem Rec:"); lbDosagemRecPOS.setFont(new Font("", Font.BOLD, 14));
                lbDosagemPOS = new JLabel("ml/vaca/ordenha:"); lbDosagemPOS.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioPOS = new JLabel("Consumo Diário (L):"); lbConsumoDiarioPOS.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalPOS = new JLabel("Consumo Mensal (L):"); lbConsumoMensalPOS.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalPOS = new JLabel("Custo Mensal (R$):"); lbCustoMensalPOS.setFont(new Font("", Font.BOLD, 14));

                lbLactoVetGreenPOS = new JLabel("LACTOVET GREEN");
                lbLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecLactoVetGreenPOS = new JLabel("4");
                lbDosagemRecLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemLactoVetGreenPOS = new JComboBox(dosagensPOS);
                cbDosagemLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemLactoVetGreenPOS.setSelectedItem("0");
                cbDosagemLactoVetGreenPOS.addActionListener(this);

                tfConsumoDLactoVetGreenPOS = new JTextField(7);
                tfConsumoDLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDLactoVetGreenPOS.setEditable(false);
                tfConsumoMLactoVetGreenPOS = new JTextField(7);
                tfConsumoMLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMLactoVetGreenPOS.setEditable(false);
                tfCustoMLactoVetGreenPOS = new JTextField(7);
                tfCustoMLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMLactoVetGreenPOS.setEditable(false);


                lbLactoVetPOS = new JLabel("LACTOVET");
                lbLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecLactoVetPOS = new JLabel("4");
                lbDosagemRecLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemLactoVetPOS = new JComboBox(dosagensMAX);
                cbDosagemLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemLactoVetPOS.setSelectedItem("0");
                cbDosagemLactoVetPOS.addActionListener(this);

                tfConsumoDLactoVetPOS = new JTextField(7);
                tfConsumoDLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDLactoVetPOS.setEditable(false);
                tfConsumoMLactoVetPOS = new JTextField(7);
                tfConsumoMLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMLactoVetPOS.setEditable(false);
                tfCustoMLactoVetPOS = new JTextField(7);
                tfCustoMLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMLactoVetPOS.setEditable(false);


                lbBioMilkPOS = new JLabel("BIOMILK");
                lbBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecBioMilkPOS = new JLabel("4");
                lbDosagemRecBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemBioMilkPOS = new JComboBox(dosagensMAX);
                cbDosagemBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemBioMilkPOS.setSelectedItem("0");
                cbDosagemBioMilkPOS.addActionListener(this);

                tfConsumoDBioMilkPOS= new JTextField(7);
                tfConsumoDBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDBioMilkPOS.setEditable(false);
                tfConsumoMBioMilkPOS = new JTextField(7);
                tfConsumoMBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMBioMilkPOS.setEditable(false);
                tfCustoMBioMilkPOS = new JTextField(7);
                tfCustoMBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMBioMilkPOS.setEditable(false);

                lbSubTotalPOS = new JLabel("Sub-Total (R$):"); lbSubTotalPOS.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalPOS = new JTextField(7);
                tfSubTotalPOS.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalPOS.setEditable(false);

                pnPOS = new JPanel(new MigLayout());
                pnPOS.add(lbTituloPOS, "span 6,wrap");
                pnPOS.add(lbProdutoPOS, "gapright 20");
                pnPOS.add(lbDosagemRecPOS, "gapright 20");
                pnPOS.add(lbDosagemPOS, "gapright 20");
                pnPOS.add(lbConsumoDiarioPOS, "gapright 20");
                pnPOS.add(lbConsumoMensalPOS, "gapright 20");
                pnPOS.add(lbCustoMensalPOS, "wrap");

                pnPOS.add(lbLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(lbDosagemRecLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(cbDosagemLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoDLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoMLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(tfCustoMLactoVetGreenPOS, "align center,wrap");


                pnPOS.add(lbLactoVetPOS, "align center,gapright 20");
                pnPOS.add(lbDosagemRecLactoVetPOS, "align center,gapright 20");
                pnPOS.add(cbDosagemLactoVetPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoDLactoVetPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoMLactoVetPOS, "align center,gapright 20");
                pnPOS.add(tfCustoMLactoVetPOS, "align center,wrap");

                pnPOS.add(lbBioMilkPOS, "align center,gapright 20");
                pnPOS.add(lbDosagemRecBioMilkPOS, "align center,gapright 20");
                pnPOS.add(cbDosagemBioMilkPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoDBioMilkPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoMBioMilkPOS, "align center,gapright 20");
                pnPOS.add(tfCustoMBioMilkPOS, "align center,wrap");

                pnPOS.add(lbSubTotalPOS, "span 5,align right");
                pnPOS.add(tfSubTotalPOS, "align center,wrap");

                //-----------TOTAIS

                lbTituloTotalGastos = new JLabel("Total Gastos");
                lbTituloTotalGastos.setFont(new Font("", Font.BOLD, 16));
                lbTituloTotalGastos.setForeground(Color.blue);

                String colunasTotais[] = {"Produto", "R$ - Mensal","R$ - Trimestral","R$ - Semestral","R$ - Anual", "% sobre Faturamento"};
                // The totals table has 11 fixed rows. Rows 0 to 8 are one product each, in the
                // same order as the sections above. Row 9 is left blank as a spacer, and row 10
                // holds the totals. Any code that fills cells must use these same row indices. All
                // value cells start as null.
                String dadosTotais[][] = new String[11][6];
                dadosTotais[0][0]="ALCAMAX";
                dadosTotais[1][0]="ACIDMAX";
                dadosTotais[2][0]="SANITMAX";
                dadosTotais[3][0]="CLEANMAX";
                dadosTotais[4][0]="BLUEFOAM";
                dadosTotais[5][0]="GREENFOAM";
                dadosTotais[6][0]="LACTOVET GREEN";
                dadosTotais[7][0]="LACTOVET";
                dadosTotais[8][0]="BIOMILK";
                dadosTotais[10][0]=" > > Totais";


                // Overriding isCellEditable to always return false makes the whole totals grid
                // read-only, so the user cannot type into computed cells.
                TableModel modeloTotais = new DefaultTableModel(dadosTotais, colunasTotais) {
                    public boolean isCellEditable(int row, int column){
                        return false;
                    }
                };
                tbTotalGastos= new JTable(modeloTotais);
                tbTotalGastos.setPreferredScrollableViewportSize(new Dimension(900,260)); 
                tbTotalGastos.setFont(new Font("", Font.BOLD, 16));
                tbTotalGastos.setForeground(Color.red);
                tbTotalGastos.setRowHeight(32);
                // The product column is widened to 200 pixels so the longest product names fit.
                // The other columns keep their default width.
                tbTotalGastos.getColumnModel().getColumn(0).setPreferredWidth(200);
                //Criar o painel de rolagem para a tabela
                scrollTotalGastos = new JScrollPane(tbTotalGastos);

                scrollTotalGastos.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY)));

                pnTotalGastos = new JPanel(new MigLayout());
                pnTotalGastos.add(lbTituloTotalGastos, "wrap");
                pnTotalGastos.add(scrollTotalGastos, "wrap");

                // Order period in months, from "0" to "12". The default "3" is set below.
                List<String> periodo = new ArrayList();
                for( int i=0; i<=12; i++)
                    periodo.add( ""+i);
                SpinnerListModel modelPeriodo = new SpinnerListModel(periodo);

                SpinnerListModel modelQuantAlcamax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantAcidmax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantSanitmax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantCleanmax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantBlueFoam = new SpinnerListModel(quant);
                SpinnerListModel modelQuantGreenFoam = new SpinnerListModel(quant);
                SpinnerListModel modelQuantLactoVetGreen = new SpinnerListModel(quant);
                SpinnerListModel modelQuantLactoVet = new SpinnerListModel(quant);
                SpinnerListModel modelQuantBioMilk = new SpinnerListModel(quant);

                // One set of gallon sizes is reused by every product combo in the order section.
                // Each combo starts on its first entry, "5Lts".
                String[] galoesAlcamax = new String[3];
                galoesAlcamax[0] = "5Lts";
                galoesAlcamax[1] = "20Lts";
                galoesAlcamax[2] = "50Lts";


                lbTituloAddConsumiveis = new JLabel("Você deseja adicionar 'Consumíveis' ao pedido?");
                lbTituloAddConsumiveis.setFont(new Font("", Font.BOLD, 16));
                lbTituloAddConsumiveis.setForeground(Color.blue);

                rbConsumiveisSim = new JRadioButton("Sim");
                rbConsumiveisSim.setFont(new Font("", Font.PLAIN, 14));
                rbConsumiveisSim.setSelected(true);
                // setSelected does not fire an ActionEvent, so the selections above do not reach
                // actionPerformed. Only user clicks do.
                rbConsumiveisSim.addActionListener(this);
                rbConsumiveisNao = new JRadioButton("Não");
                rbConsumiveisNao.setFont(new Font("", Font.PLAIN, 14));
                rbConsumiveisNao.setSelected(true);
                rbConsumiveisNao.addActionListener(this);

                groupRBConsumiveisSimNao = new ButtonGroup();
                groupRBConsumiveisSimNao.add(rbConsumiveisSim);
                // Both radio buttons were set selected before grouping. ButtonGroup.add keeps the
                // first selected button it receives and deselects any later one, so "Sim" ends up
                // selected and "Não" is cleared here. Swapping these two lines would reverse that.
                groupRBConsumiveisSimNao.add(rbConsumiveisNao);

                lbPeriodo = new JLabel("Meses:");
                lbPeriodo.setFont(new Font("", Font.PLAIN, 14));
                spPeriodo = new JSpinner(modelPeriodo);
                spPeriodo.setFont(new Font("", Font.BOLD, 14));
                spPeriodo.setPreferredSize(new Dimension(70, 7));
                spPeriodo.setValue("3");
                spPeriodo.addChangeListener(new SpinnerListener());

                lbAlcaMax = new JLabel("ALCAMAX");
                lbAlcaMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesAlcamax = new JComboBox<>(galoesAlcamax);
                cbGaloesAlcamax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesAlcamax.addActionListener(this);
                lbQuantAlcaMax = new JLabel("Galões:");
                lbQuantAlcaMax.setFont(new Font("", Font.PLAIN, 14));
                // The gallon quantity spinners get no change listener. Their values are only read,
                // never reacted to.
                spQuantAlcamax = new JSpinner(modelQuantAlcamax);
                spQuantAlcamax.setFont(new Font("", Font.BOLD, 14));
                spQuantAlcamax.setPreferredSize(new Dimension(70, 7));
                spQuantAlcamax.setValue("0");

                lbAcidMax = new JLabel("ACIDMAX");
                lbAcidMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesAcidmax = new JComboBox<>(galoesAlcamax);
                cbGaloesAcidmax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesAcidmax.addActionListener(this);
                lbQuantAcidMax = new JLabel("Galões:");
                lbQuantAcidMax.setFont(new Font("", Font.PLAIN, 14));
                spQuantAcidmax= new JSpinner(modelQuantAcidmax);
                spQuantAcidmax.setFont(new Font("", Font.BOLD, 14));
                spQuantAcidmax.setPreferredSize(new Dimension(70, 7));
                spQuantAcidmax.setValue("0");

                lbSanitMax = new JLabel("SANITMAX");
                lbSanitMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesSanitmax = new JComboBox<>(galoesAlcamax);
                cbGaloesSanitmax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesSanitmax.addActionListener(this);
                lbQuantSanitMax = new JLabel("Galões:");
                lbQuantSanitMax.setFont(new Font("", Font.PLAIN, 14));
                spQuantSanitmax = new JSpinner(modelQuantSanitmax);
                spQuantSanitmax.setFont(new Font("", Font.BOLD, 14));
                spQuantSanitmax.setPreferredSize(new Dimension(70, 7));
                spQuantSanitmax.setValue("0");

                lbCleanMax = new JLabel("CLEANMAX");
                lbCleanMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesCleanmax = new JComboBox<>(galoesAlcamax);
                cbGaloesCleanmax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesCleanmax.addActionListener(this);
                lbQuantCleanMax = new JLabel("Galões:");
                lbQuantCleanMax.setFont(new Font("", Font.PLAIN, 14));
                spQuantCleanmax = new JSpinner(modelQuantCleanmax);
                spQuantCleanmax.setFont(new Font("", Font.BOLD, 14));
                spQuantCleanmax.setPreferredSize(new Dimension(70, 7));
                spQuantCleanmax.setValue("0");

                lbBlueFoam = new JLabel("BLUEFOAM");
                lbBlueFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBlueFoam = new JComboBox<>(galoesAlcamax);
                cbGaloesBlueFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBlueFoam.addActionListener(this);
                lbQuantBlueFoam = new JLabel("Galões:");
                lbQuantBlueFoam.setFont(new Font("", Font.PLAIN, 14));
                spQuantBlueFoam = new JSpinner(modelQuantBlueFoam);
                spQuantBlueFoam.setFont(new Font("", Font.BOLD, 14));
                spQuantBlueFoam.setPreferredSize(new Dimension(70, 7));
                spQuantBlueFoam.setValue("0");

                lbGreenFoam= new JLabel("GREENFOAM");
                lbGreenFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesGreenFoam = new JComboBox<>(galoesAlcamax);
                cbGaloesGreenFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesGreenFoam.addActionListener(this);
                lbQuantGreenFoam = new JLabel("Galões:");
                lbQuantGreenFoam.setFont(new Font("", Font.PLAIN, 14));
                spQuantGreenFoam = new JSpinner(modelQuantGreenFoam);
                spQuantGreenFoam.setFont(new Font("", Font.BOLD, 14));
                spQuantGreenFoam.setPreferredSize(new Dimension(70, 7));
                spQuantGreenFoam.setValue("0");

                lbLactoVetGreen = new JLabel("LACTOVET GREEN");
                lbLactoVetGreen.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVetGreen = new JComboBox<>(galoesAlcamax);
                cbGaloesLactoVetGreen.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVetGreen.addActionListener(this);
                lbQuantLactoVetGreen = new JLabel("Galões:");
                lbQuantLactoVetGreen.setFont(new Font("", Font.PLAIN, 14));
                spQuantLactoVetGreen = new JSpinner(modelQuantLactoVetGreen);
                spQuantLactoVetGreen.setFont(new Font("", Font.BOLD, 14));
                spQuantLactoVetGreen.setPreferredSize(new Dimension(70, 7));
                spQuantLactoVetGreen.setValue("0");

                lbLactoVet= new JLabel("LACTOVET");
                lbLactoVet.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVet = new JComboBox<>(galoesAlcamax);
                cbGaloesLactoVet.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVet.addActionListener(this);
                lbQuantLactoVet = new JLabel("Galões:");
                lbQuantLactoVet.setFont(new Font("", Font.PLAIN, 14));
                spQuantLactoVet = new JSpinner(modelQuantLactoVet);
                spQuantLactoVet.setFont(new Font("", Font.BOLD, 14));
                spQuantLactoVet.setPreferredSize(new Dimension(70, 7));
                spQuantLactoVet.setValue("0");

                lbBioMilk= new JLabel("BIOMILK");
                lbBioMilk.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBioMilk = new JComboBox<>(galoesAlcamax);
                cbGaloesBioMilk.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBioMilk.addActionListener(this);
                lbQuantBioMilk = new JLabel("Galões:");
                lbQuantBioMilk.setFont(new Font("", Font.PLAIN, 14));
                spQuantBioMilk = new JSpinner(modelQuantBioMilk);
                spQuantBioMilk.setFont(new Font("", Font.BOLD, 14));
                spQuantBioMilk.setPreferredSize(new Dimension(70, 7));
                spQuantBioMilk.setValue("0");

                pnAddConsumiveis = new JPanel(new MigLayout());
                // The order section is a four-column grid: product, gallon size, label and
                // quantity. The title and the radio buttons span all four columns.
                pnAddConsumiveis.add(lbTituloAddConsumiveis, "span 4,wrap");
                pnAddConsumiveis.add(rbConsumiveisSim, "span 4,wrap");
                pnAddConsumiveis.add(lbPeriodo, "gapleft 30,align right");
                pnAddConsumiveis.add(spPeriodo, "span 2,wrap");

                pnAddConsumiveis.add(lbAlcaMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesAlcamax, "gapright 20");
                pnAddConsumiveis.add(lbQuantAlcaMax, "");
                pnAddConsumiveis.add(spQuantAlcamax, "wrap");

                pnAddConsumiveis.add(lbAcidMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesAcidmax, "");
                pnAddConsumiveis.add(lbQuantAcidMax, "");
                pnAddConsumiveis.add(spQuantAcidmax, "wrap");

                pnAddConsumiveis.add(lbSanitMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesSanitmax, "");
                pnAddConsumiveis.add(lbQuantSanitMax, "");
                pnAddConsumiveis.add(spQuantSanitmax, "wrap");

                pnAddConsumiveis.add(lbCleanMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesCleanmax, "");
                pnAddConsumiveis.add(lbQuantCleanMax, "");
                pnAddConsumiveis.add(spQuantCleanmax, "wrap");

                pnAddConsumiveis.add(lbBlueFoam, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesBlueFoam, "");
                pnAddConsumiveis.add(lbQuantBlueFoam, "");
                pnAddConsumiveis.add(spQuantBlueFoam, "wrap");

                pnAddConsumiveis.add(lbGreenFoam, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesGreenFoam, "");
                pnAddConsumiveis.add(lbQuantGreenFoam, "");
                pnAddConsumiveis.add(spQuantGreenFoam, "wrap");

                pnAddConsumiveis.add(lbLactoVetGreen, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesLactoVetGreen, "");
                pnAddConsumiveis.add(lbQuantLactoVetGreen, "");
                pnAddConsumiveis.add(spQuantLactoVetGreen, "wrap");

                pnAddConsumiveis.add(lbLactoVet, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesLactoVet, "");
                pnAddConsumiveis.add(lbQuantLactoVet, "");
                pnAddConsumiveis.add(spQuantLactoVet, "wrap");

                pnAddConsumiveis.add(lbBioMilk, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesBioMilk, "");
                pnAddConsumiveis.add(lbQuantBioMilk, "");
                pnAddConsumiveis.add(spQuantBioMilk, "wrap");

                // "Não" is placed after the product rows, so the product choices sit between the
                // two options.
                pnAddConsumiveis.add(rbConsumiveisNao, "span 4,wrap");

                painelConsumiveis = new JPanel(new MigLayout());
                // The left gap is 10% of the screen width, for example 136 pixels when largura is
                // 1366. Every section uses the same gap so that they line up.
                painelConsumiveis.add(pnDadosFazenda, "gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnImagens, "gapleft 50,align center,wrap");
                painelConsumiveis.add(pnLEO,"gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnLT,"gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnPRE,"gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnPOS, "gapleft "+(int)(largura*0.1)+",align center,wrap");

                painelConsumiveis.add(pnTotalGastos,"gapleft "+(int)(largura*0.1)+",align center,wrap");

                painelConsumiveis.add(pnAddConsumiveis,"gapleft "+(int)(largura*0.1)+",align center,wrap");

                //Criar o painel de rolagem para o painelConsumiveis
                scrollConteudoConsumiveis = new JScrollPane(painelConsumiveis);
                // The scroll area uses the same width as the title label (largura − 50). It leaves
                // 300 pixels of height for the title and the navigation buttons.
                scrollConteudoConsumiveis.setPreferredSize(new Dimension(largura-50,altura-300));
                // Scrolls 16 pixels per wheel notch or arrow click instead of the default single
                // pixel.
                scrollConteudoConsumiveis.getVerticalScrollBar().setUnitIncrement(16);
                scrollConteudoConsumiveis.getHorizontalScrollBar().setUnitIncrement(16);
                painelConsumiveis.setOpaque(false);
                // Makes every section panel and each of its direct children transparent, so the
                // scroll pane's background shows through. The loop goes only two levels deep.
                // Anything nested further keeps its own opacity, such as the editors inside the
                // spinners or the viewport inside scrollTotalGastos. Both casts assume every child
                // is a JComponent, which holds for the panels and controls added above.
                Component c[] = (Component[]) painelConsumiveis.getComponents();
                for (int j = 0; j < c.length; j++) {
                    ((JComponent) c[j]).setOpaque(false);
                    Component c2[] = (Component[]) ((JComponent) c[j]).getComponents();
                    for (int j2 = 0; j2 < c2.length; j2++) {
                        ((JComponent) c2[j2]).setOpaque(false);
                    }
                }

                btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
                btVoltar.setFont(new Font("", Font.BOLD, 18));
                btVoltar.addActionListener(this);
                btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
                btAvancar.setFont(new Font("", Font.BOLD, 18));
                btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
                btAvancar.addActionListener(this);
                btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
                btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
                btProdutosJaAdicionados.addActionListener(this);

                painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
                painelConteudo.add(scrollConteudoConsumiveis, "align center,wrap");

                // User types 0 and 1 get a third button between Voltar and Avançar, so the content
                // spans three columns. All other types get two columns and a fixed gap of 200.
                if(registro.getTipoUsuario()==0 || registro.getTipoUsuario()==1){
                    painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
                    // The gap scales with screen width: for largura = 1366 it is (int)(1366 ×
                    // 0.275) = 375 pixels.
                    painelConteudoMestre.add(btVoltar, "align left,gapright " + (int) (largura * 0.275));
                    painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
                    painelConteudoMestre.add(btAvancar, "align right");
                }
                else{
                    painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
                    painelConteudoMestre.add(btVoltar, "align left,gapright 200");
                    painelConteudoMestre.add(btAvancar, "align right");
                }

                // The buttons for later steps are disabled and shaded with a translucent black
                // (alpha 100 of 255) while this step is shown.
                bt_conforto.setEnabled(false);//----------BLOQUEADO
                bt_conforto.setBackground(new java.awt.Color(0, 0, 0, 100));
                bt_fim.setEnabled(false);//----------BLOQUEADO
                bt_fim.setBackground(new java.awt.Color(0, 0, 0, 100));


                // Refreshes both panels after the components are added, so the new content is
                // painted without waiting for another layout pass.
                painelConteudo.updateUI();
                painelConteudoMestre.updateUI();

                // The saved screen state is restored when a previous configuration was opened. It
                // is also restored when the selected product count equals the sum of the per-step
                // counts for steps 1 through 8. Only in the remaining case is the flag set and
                // consumption calculated from the default values shown above.
                if(abriuConfiguracaoAnterior)
                    restaurarConfiguracoes();
                else{
                    if(produtosSelecionados.size()==(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8))
                        restaurarConfiguracoes();
                    else{
                        flagCalcularConsumiveis = true;
                        calcularConsumiveis(false);
                    }
                }
            }

            else{ //Sem produtos no passo atual. Redireciona para o Passo8ConfortoAnimal
                Passo8ConfortoAnimal ct =new Passo8ConfortoAnimal(bt_home, bt_produto,  bt_unfinal, bt_aquecedor, bt_cuba,
                    bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);

                ct.configurarPasso8ConfortoAnimal();

            }
        }

        catch (Exception erro) {
            // Any failure while building, such as a missing image or a spinner default absent from
            // its list, lands here. Both content panels were already cleared at the start, so the
            // screen may be left partly built behind the dialog.
            erro.printStackTrace();
            JOptionPane.showMessageDialog( null ,"Erro ao montar a tela deste passo; "+erro.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE );
        }



    }
}
